package widget

import com.bytedance.sdk.shortplay.api.ShortPlay

/** Holds the click listener that ItemClickListener's default kind hands (position, drama) to. */
class CollectAction {
    @JvmField
    var listener: Function2<Int, ShortPlay, *>? = null
}
