/*
 * Groups a shortPlayId and qnId with a mutable list of Int eps, all defaulted so it can be built
 * without arguments.
 */
package com.sysaro.rapid.drama.show.history

import androidx.annotation.Keep

@Keep
data class ArrData(
    val shortPlayId: Long = 0,
    val qnId: String = "",
    var eps: MutableList<Int> = arrayListOf()
)
