/*
 * Holds the same first ten fields as LpasData, with the same types and defaults, but without eexit
 * or the fhand list.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class QNEPBMate(
    val dnat: String = "",
    val schamp: String = "",
    val rconve: String = "",
    val lbed: String = "",
    val sdinne: String = "",
    val nmort: String = "",
    val eassoc: Int = 0,
    val dconf: String = "",
    val page: String = "",
    val Eaudi: Long = 0
)
