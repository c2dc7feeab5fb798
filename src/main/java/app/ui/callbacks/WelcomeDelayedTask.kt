/*
 * Animates the welcome progress from 0 to 850 over 6 seconds, then runs WelcomeStartAction in mode
 * 1 to finish the bar.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity

class WelcomeDelayedTask(private val activity: WelcomeActivity) {
    fun invokeSuspend() {
        WelcomeActivity.animateProgress(
            activity,
            0,
            850,
            6000L,
            WelcomeStartAction(activity, 1)
        )
    }
}
