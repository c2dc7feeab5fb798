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
        // every page change is a chance to load an ad if we're not over the limit
        if (fragment.isPageLimitReached() && AdManager.isDailyLimitReached().not()) {
            AdManager.loadAd(AdManager.purpleAd)
        }

        if (position > 0) {
            fragment.binding.topBar.historyView.visibility = View.GONE
        }
        var lastIndex = fragment.flowAdapter.items.size
        if (lastIndex <= 1) return
        if (fragment.isPageLimitReached() && fragment.seenEpisodes.size >= RemoteConfigDefaults.maxFailures && AdManager.purpleAd.isLoaded() && AdManager.isDailyLimitReached().not()) {
            fragment.binding.viewPager.setCurrentItem(lastIndex - 2, false)
            fragment.seenEpisodes.clear()
        } else if (fragment.isPageLimitReached() || position != fragment.flowAdapter.items.size - 4) {
            if (position == lastIndex - 3) {
                if (fragment.currentPage >= fragment.flowAdapter.items.size - 4) {
                    fragment.binding.viewPager.setCurrentItem(0, false)
                } else {
                    fragment.binding.viewPager.setCurrentItem(fragment.currentPage, false)
                }
            } else if (position == lastIndex - 2) {
                fragment.binding.viewPager.setCurrentItem(0, false)
            } else if (position == lastIndex - 1) {
                if (fragment.currentPage + 1 >= fragment.flowAdapter.items.size - 4) {
                    fragment.binding.viewPager.setCurrentItem(0, false)
                } else {
                    fragment.binding.viewPager.setCurrentItem(fragment.currentPage + 1, false)
                }
            } else {
                fragment.currentPage = position
                val item =
                    fragment.flowAdapter.items[position] as QNFlowData
                if (lastIndex >= RemoteConfigDefaults.maxFailures) {
                    if (item.lpAsData.dnat.isNotEmpty()) {
                        if (fragment.seenEpisodes[item.lpAsData.dnat] == null)
                            fragment.seenEpisodes[item.lpAsData.dnat] = true
                    }
                }
            }
        } else {
            fragment.binding.viewPager.setCurrentItem(0, false)
        }
    }
}
