/*
 * Each time GuideActivity reaches RESUMED, this starts a fresh ad load that is cancelled when the
 * activity leaves that state.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysaro.rapid.drama.show.ui.activity.GuideActivity

class GuideLifecycleCollector(
    private val activity: GuideActivity,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            GuideAdJobLauncher(activity).launch(this)
        }
    }
}
