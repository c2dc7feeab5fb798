/*
 * Holds twelve non-null values with no defaults, so every one must be supplied: seven strings,
 * three Ints, one Double and one Long.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class QNEPPinSpData(
    val Fanybo: String,
    val Fpla: String,
    val Ctool: String,
    val Dmoto: String,
    val Mproc: String,
    val Bquot: String,
    val Bwri: Int,
    val Wuniqu: Int,
    val Hsig: Int,
    val Pmou: String,
    val Dgain: Double,
    val Eaudi: Long,
)
