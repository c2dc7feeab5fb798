/*
 * Starts a GuideAdLoader run in the given scope, first cancelling any earlier job stored in the
 * activity's loadJob.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.GuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GuideAdJobLauncher(
    private val activity: GuideActivity,
) {
    fun launch(coroutineScope: CoroutineScope) {
        activity.loadJob?.cancel()
        activity.loadJob = coroutineScope.launch {
            GuideAdLoader(activity).load()
        }
    }
}
