/*
 * Keeps the current episode and the title in step with the swiped page.
 */
package app.ui.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity

class EpisodePageListener(
    val activity: QNPlayActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Pages are 0-based and episodes 1-based: position 2 with eassoc 20 shows EP.3/20EP.
        // Throws if lpasData is null.
        activity.viewModel.currentEpisode = position + 1
        val display = activity.viewModel.currentEpisode
        val titleText = activity.pagerBinding().titleBar.titleText
        val drama = activity.viewModel.lpasData!!
        val title = "EP.$display/${drama.eassoc}EP"
        titleText.setText(title)
    }
}
