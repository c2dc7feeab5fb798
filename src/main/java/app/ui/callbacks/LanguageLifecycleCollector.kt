/*
 * While LanguageActivity is resumed, this keeps one ad load running; leaving RESUMED cancels the
 * load, and the next resume starts a new one.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity

class LanguageLifecycleCollector(
    private val activity: LanguageActivity,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LanguageAdJobLauncher(activity).launch(this)
        }
    }
}
