/*
 * Pairs an id and an Int title with a mutable check flag.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class SortData(
    val id: Long,
    val title: Int,
    var check: Boolean = false
)
