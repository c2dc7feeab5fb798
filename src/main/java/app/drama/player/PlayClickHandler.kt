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
                host.binding.d.b.visibility = View.GONE
            }
            else -> {
                val dataStore = host.historyState()
                if (dataStore.history == null) return
                host.binding.d.b.visibility = View.GONE
                if (dataStore.history!!.getShort() != null) {
                    host.startPlay(
                        dataStore.history!!.getShort(),
                        null,
                        dataStore.history!!.getShort()!!.id.toString(),
                        dataStore.history!!.getLastEp()
                    )
                } else {
                    val lpas = dataStore.history!!.getLpasData()
                    if (lpas != null)
                        host.startPlay(
                            null,
                            lpas,
                            lpas.getDnat(),
                            dataStore.history!!.getLastEp()
                        )
                }
            }
        }
    }
}
