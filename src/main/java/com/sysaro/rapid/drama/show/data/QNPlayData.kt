/*
 * Pairs a non-null QNEPECooKiData entry with a non-null Fragment in one value.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
data class QNPlayData(
    val epData: QNEPECooKiData,
    val fragment: Fragment,
)
