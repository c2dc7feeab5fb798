/*
 * Holds a mutable start and end integer pair, with no ordering between them enforced.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class EpisodeIndexData(var start: Int, var end: Int)
