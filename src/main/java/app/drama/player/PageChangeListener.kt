package app.drama.player

import android.view.View
import ads.core.AdManager
import androidx.viewpager2.widget.ViewPager2
import com.sysaro.rapid.drama.show.data.QNFlowData
import app.remoteconfig.RemoteConfigDefaults

/**
 * Handles feed page changes: loads an ad, hides the "continue watching" popup and, on the trailing
 * pages or when enough episodes were seen, moves the pager back to a playable episode or to the first page.
 */
internal class PageChangeListener(
    private val fragment: FragmentHost,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val b = fragment

        // every page change is a chance to load an ad if we're not over the limit
        if (b.isPageLimitReached() && AdManager.isDailyLimitReached().not()) {
            AdManager.loadAd(AdManager.purpleAd)
        }

        if (position > 0) {
            b.binding.topBar.historyView.visibility = View.GONE
        }
        var lastIndex = b.flowAdapter.items.size
        if (lastIndex <= 1) return
        if (b.isPageLimitReached() && b.seenEpisodes.size >= RemoteConfigDefaults.maxFailures && AdManager.purpleAd.isLoaded() && AdManager.isDailyLimitReached().not()) {
            b.binding.viewPager.setCurrentItem(lastIndex - 2, false)
            b.seenEpisodes.clear()
        } else if (b.isPageLimitReached() || position != b.flowAdapter.items.size - 4) {
            if (position == lastIndex - 3) {
                if (b.currentPage >= b.flowAdapter.items.size - 4) {
                    b.binding.viewPager.setCurrentItem(0, false)
                } else {
                    b.binding.viewPager.setCurrentItem(b.currentPage, false)
                }
            } else if (position == lastIndex - 2) {
                b.binding.viewPager.setCurrentItem(0, false)
            } else if (position == lastIndex - 1) {
                if (b.currentPage + 1 >= b.flowAdapter.items.size - 4) {
                    b.binding.viewPager.setCurrentItem(0, false)
                } else {
                    b.binding.viewPager.setCurrentItem(b.currentPage + 1, false)
                }
            } else {
                b.currentPage = position
                val item =
                    b.flowAdapter.items[position] as QNFlowData
                if (lastIndex >= RemoteConfigDefaults.maxFailures) {
                    if (item.lpAsData.dnat.isNotEmpty()) {
                        if (b.seenEpisodes[item.lpAsData.dnat] == null)
                            b.seenEpisodes[item.lpAsData.dnat] = true
                    }
                }
            }
        } else {
            b.binding.viewPager.setCurrentItem(0, false)
        }
    }
}
