package app.drama.player

import ads.core.AdManager
import androidx.core.os.bundleOf
import app.events.EventParams
import app.events.EventTracker

/**
 * The ad events of a drama click in a sort page: click (kind 0), show start (1, which also
 * reloads the list ad) and impression (2), in the page's scene (21 in search, else 4).
 */
class AdCallback(private val fragment: SortedPlayFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(requested: Any?) {
        val scene = if (fragment.canSearch) 21 else 4
        if (kind == 1) AdManager.loadAd(AdManager.yellowAd)
        val name = when (kind) {
            0 -> "shortya4"
            1 -> "shortya5"
            else -> "shortya6"
        }
        val shortas = if (requested == true) 1 else 2
        EventTracker.sendBatch(
            listOf(EventParams(name, mapOf("drajoy" to scene, "shortas" to shortas), bundleOf("drajoy" to scene, "shortas" to shortas)))
        )
    }
}
