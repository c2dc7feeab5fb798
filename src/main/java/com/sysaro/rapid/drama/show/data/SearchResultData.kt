/*
 * Holds a ShortPlay from the shortplay API next to an LpasData, and either one may be null.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep
import com.bytedance.sdk.shortplay.api.ShortPlay

@Keep
data class SearchResultData(
    val shortPlay: ShortPlay?,
    val lpAsData: LpasData?,
)
