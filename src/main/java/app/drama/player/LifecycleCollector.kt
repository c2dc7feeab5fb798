/*
 * Reruns its block each time the fragment reaches RESUMED and cancels it when the lifecycle drops
 * below that state. While reporting is on, the block loads a saved history entry once and
 * republishes it; otherwise it hides the card.
 */
package app.drama.player

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import history.ShortPlayHistory

/*
 * Refreshes the history card each time the fragment is resumed
 */
class LifecycleCollector(
    private val owner: DramaListFragment
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (ShortPlayHistory.reportEnabled) {
                // The lock guards the check-then-assign on history, so only a resume that finds
                // history null copies saved[0] in; an empty saved list leaves it null and nothing
                // is published.
                synchronized(owner.viewModel.lock) {
                    owner.viewModel.run {
                        if (this.history == null) {
                            val saved = ShortPlayHistory.getHistory()
                            if (saved.isNotEmpty()) {
                                this.history = saved[0]
                            }
                        }
                        this.history?.also { this.historyLiveData.value = it }
                    }
                }
            } else {
                owner.binding.historyCard.container.visibility = View.GONE
            }
        }
    }
}
