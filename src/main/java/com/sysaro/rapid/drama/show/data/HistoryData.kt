/*
 * Holds mutable fields around a nullable ShortPlay and nullable LpasData, with defaults for every
 * field except second.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * createTime reads the clock in milliseconds when each instance is built, and eps starts as a
 * fresh list containing 1, matching lastEp's default.
 */
@Keep
data class HistoryData(
    var lastEp: Int = 1,
    var eps: MutableList<Int> = mutableListOf(1),
    var second: Int,
    var short: ShortPlay?,
    var lpasData: LpasData?,
    var durationInSeconds: Int = 0,
    var type: Int = 1,
    var createTime: Long = System.currentTimeMillis()
)
