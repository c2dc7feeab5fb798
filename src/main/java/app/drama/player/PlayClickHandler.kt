/*
 * Handles clicks on the history banner, with the mode set at construction. Mode 0 delegates to the
 * host's onLastHide. Mode 1 turns off history reporting and caching and hides the banner. Any
 * other mode resumes playback from the view model's history record.
 */
package app.drama.player

import android.view.View
import history.ShortPlayHistory

internal class PlayClickHandler(
    private val host: FragmentHost,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> host.onLastHide()
            1 -> {
                ShortPlayHistory.reportEnabled = false
                ShortPlayHistory.cacheEnabled = false
                host.binding.topBar.historyView.visibility = View.GONE
            }
            else -> {
                val dataStore = host.viewModel
                // Without a history record the click does nothing and the banner stays visible.
                if (dataStore.history == null) return
                host.binding.topBar.historyView.visibility = View.GONE
                // A short record wins over lpasData. Its id, as a string, is passed as the key
                // along with the last watched episode.
                if (dataStore.history!!.short != null) {
                    host.startPlay(
                        dataStore.history!!.short,
                        null,
                        dataStore.history!!.short!!.id.toString(),
                        dataStore.history!!.lastEp
                    )
                } else {
                    val lpas = dataStore.history!!.lpasData
                    // If both records are null, the banner is hidden but nothing starts playing.
                    if (lpas != null)
                        host.startPlay(
                            null,
                            lpas,
                            lpas.dnat,
                            dataStore.history!!.lastEp
                        )
                }
            }
        }
    }
}
