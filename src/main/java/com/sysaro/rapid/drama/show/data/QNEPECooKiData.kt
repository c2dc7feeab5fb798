/*
 * The three strings default to empty and pinsp defaults to an empty list, but erela has no default
 * and must always be given.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class QNEPECooKiData(
    val dnat: String = "",
    val vwind: String = "",
    val ematc: String = "",
    val erela: Int,
    val pinsp: List<QNEPPinSpData> = ArrayList(),
)
