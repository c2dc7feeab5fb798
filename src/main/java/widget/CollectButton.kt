package widget

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * The heart over the SDK player: [animationView] shows the state, a click (ItemClickListener
 * kind 6) flips [collected], hands it to [callback] and plays the collect animation.
 */
class CollectButton(context: Context) : FrameLayout(context) {
    @JvmField
    var collected = false

    @JvmField
    var callback: Function3<Int, ShortPlay, Boolean, *>? = null

    @JvmField
    val animationView = LottieAnimationView(context)

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(animationView, LayoutParams(size, size))
    }
}
