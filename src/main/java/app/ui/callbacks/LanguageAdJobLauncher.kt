/*
 * Runs a LanguageAdLoader in the given scope after cancelling any earlier job kept in the
 * activity's loadJob, so one tracked load remains.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LanguageAdJobLauncher(
    private val activity: LanguageActivity,
) {
    fun launch(coroutineScope: CoroutineScope) {
        activity.loadJob?.cancel()
        activity.loadJob = coroutineScope.launch {
            LanguageAdLoader(activity).load()
        }
    }
}
