/*
 * Wraps a mutable list of LpasData, which is empty when no argument is given.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class DmilData(
    val lpas: MutableList<LpasData> = mutableListOf()
)
