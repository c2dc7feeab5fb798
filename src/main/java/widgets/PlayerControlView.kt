package widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * Overlay on the SDK player with an "Episodes" button; a click hands ([episode], [play]) to the
 * listener set by [setClickListener].
 */
class PlayerControlView(context: Context) : FrameLayout(context) {
    var play: ShortPlay? = null
    var episode = 1
    private var clickListener: ((Any?, Any?) -> Any?)? = null

    val episodeButton = TextView(context).apply {
        text = "Episodes"
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        setOnClickListener { play?.let { clickListener?.invoke(episode, it) } }
    }

    init {
        addView(episodeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
    }

    fun setClickListener(listener: (Any?, Any?) -> Any?) {
        clickListener = listener
    }
}
