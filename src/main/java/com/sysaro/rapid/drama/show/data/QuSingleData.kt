/*
 * Wraps a single DmilData, which may be null.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class QuSingleData(
    val dmil: DmilData?,
)
