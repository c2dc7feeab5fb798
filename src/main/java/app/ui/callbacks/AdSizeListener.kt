/*
 * Sizes a native ad's FrameLayout params once the host's ad content view has a measured width. The
 * mode picks both the host type to cast to and the fallback height ratio: modes 0 and 1 use
 * 128/280, and every other mode uses 220/360. Each branch first removes this listener from
 * adContent's tree observer, so when it is registered there it acts on one layout pass only. It
 * then calls resize, which writes the width and height into the given layoutParams in place;
 * nothing here applies them to a view or requests layout.
 */
package app.ui.callbacks

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.drama.player.SortedPlayFragment
import app.drama.player.NativeAdFragment
import app.drama.player.NativeAdFragment2
import com.sysaro.rapid.drama.show.ui.activity.GuideActivity
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity

/**
 * The host is untyped and only mode decides the cast, so a host that doesn't match its mode throws
 * ClassCastException inside onGlobalLayout. sourceWidth and sourceHeight are used only as an
 * aspect ratio.
 */
class AdSizeListener(
    private val host: Any,
    private val sourceWidth: Int,
    private val sourceHeight: Int,
    private val layoutParams: FrameLayout.LayoutParams,
    private val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            // GuideActivity case: with a measured width of 1080 and no landscape source size, the
            // height is 1080 * 128 / 280 = 493 after integer division.
            0 -> {
                val activity = host as GuideActivity
                val binding = activity.binding
                binding.adLayout.adContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resize(
                    width = binding.adLayout.adContent.width,
                    heightNumerator = 128,
                    heightDenominator = 280,
                )
            }

            1 -> {
                val activity = host as LanguageActivity
                val binding = activity.binding
                binding.adLayout.adContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resize(
                    width = binding.adLayout.adContent.width,
                    heightNumerator = 128,
                    heightDenominator = 280,
                )
            }

            // NativeAdFragment2, NativeAdFragment and the else branch share the 220/360 ratio, so
            // a width of 1080 gives a fallback height of 660.
            2 -> {
                val fragment = host as NativeAdFragment2
                val binding = fragment.binding
                binding.adLayout.adContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resize(
                    width = binding.adLayout.adContent.width,
                    heightNumerator = 220,
                    heightDenominator = 360,
                )
            }

            3 -> {
                val fragment = host as NativeAdFragment
                val binding = fragment.binding
                binding.adLayout.adContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resize(
                    width = binding.adLayout.adContent.width,
                    heightNumerator = 220,
                    heightDenominator = 360,
                )
            }

            else -> {
                // The else branch takes every mode other than 0 to 3, negative values included,
                // and expects a SortedPlayFragment.
                val fragment = host as SortedPlayFragment
                val binding = fragment.binding
                binding.adLayout.adContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resize(
                    width = binding.adLayout.adContent.width,
                    heightNumerator = 220,
                    heightDenominator = 360,
                )
            }
        }
    }

    // Landscape source sizes keep their aspect ratio; anything else gets the fixed fallback ratio.
    private fun resize(
        width: Int,
        heightNumerator: Int,
        heightDenominator: Int,
    ) {
        // Both sizes must be positive and strictly landscape, so a square or missing source size
        // falls through to the fixed ratio. For a 1200x628 source and a width of 1080, the height
        // is 1080 * 628 / 1200 = 565.
        if (sourceWidth > 0 && sourceHeight > 0 && sourceWidth > sourceHeight) {
            // Multiplying before dividing keeps integer precision. The Int product wraps if width
            // * sourceHeight exceeds Int.MAX_VALUE.
            val height = (width * sourceHeight) / sourceWidth
            layoutParams.let {
                it.width = width
                it.height = height
            }
            return
        }

        layoutParams.let {
            // The width here is MATCH_PARENT rather than the measured width, though the height
            // still comes from that width. A width of 0 gives a height of 0.
            it.width = FrameLayout.LayoutParams.MATCH_PARENT
            it.height = (width * heightNumerator) / heightDenominator
        }
    }
}
