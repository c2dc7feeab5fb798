/*
 * Pairs a nullable ShortPlay with nullable LpasData and an integer type that defaults to 1.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

import com.bytedance.sdk.shortplay.api.ShortPlay

@Keep
data class CollectData(var short: ShortPlay?, var lpasData: LpasData?, var type: Int = 1)
