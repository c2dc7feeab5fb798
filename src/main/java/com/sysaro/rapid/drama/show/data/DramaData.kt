/*
 * Bundles an integer code (default 3), a mutable ShortPlay list (default empty) and a hasMore flag
 * (default true).
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

import com.bytedance.sdk.shortplay.api.ShortPlay

@Keep
data class DramaData(
    val code: Int = 3,
    val shortPlayList: MutableList<ShortPlay> = mutableListOf(),
    val hasMore: Boolean = true
)
