/*
 * Holds one language option: an id, display name, fixed code, selection flag and a second code,
 * pCode.
 */
package com.sysaro.rapid.drama.show.data

import androidx.annotation.Keep

@Keep
data class LanguageData(
    var id: Int,
    var name: String,
    val code: String,
    var selected: Boolean,
    var pCode: String,
) {
    /**
     * Lists all five properties in declaration order.
     */
    override fun toString(): String {
        return "LanguageData(id=$id, name=$name, code=$code, selected=$selected, pCode=$pCode)"
    }
}
