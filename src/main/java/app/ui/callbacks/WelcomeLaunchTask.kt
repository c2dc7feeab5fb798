/*
 * Starts the ad polling loop and the welcome animation as sibling coroutines in one scope. Only
 * the animation's Job is returned, so cancelling it leaves polling running.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WelcomeLaunchTask(private val activity: WelcomeActivity) {
    fun invokeSuspend(scope: CoroutineScope): Job {
        scope.launch { AdPollingLoop(this).invokeSuspend() }
        return scope.launch { WelcomeDelayedTask(activity).invokeSuspend() }
    }
}
