/*
 * Pairs a nullable bmate with a list of QNEPECooKiData entries that defaults to empty.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class QNEPDmData(
    val bmate: QNEPBMate?,
    val ecooki: List<QNEPECooKiData> = ArrayList(),
)
