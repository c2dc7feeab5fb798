/*
 * Forwards each Int frame of a ValueAnimator: mode 0 sends it to the WelcomeActivity's
 * updateProgress, and any other mode moves the SmartRefreshLayout's spinner to it. The
 * animator must produce Int values, or the cast throws ClassCastException.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ProgressUpdateListener(
    private val target: KeyEvent.Callback,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (mode == 0) {
            val progress = animator.animatedValue as Int
            (target as WelcomeActivity).updateProgress(progress)
        } else {
            val smartRefreshLayout = target as SmartRefreshLayout
            // The layout's kernel is protected; the animation drives its spinner as the layout does.
            (SmartRefreshLayout::class.java.getDeclaredField("mKernel").apply { isAccessible = true }
                .get(smartRefreshLayout) as com.scwang.smart.refresh.layout.api.RefreshKernel).moveSpinner(animator.animatedValue as Int, false)
        }
    }
}
