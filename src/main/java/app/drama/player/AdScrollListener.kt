/*
 * Flips the fragment view model's refreshing flag as the list scrolls, but only while
 * ShortPlayHistory.reportEnabled is true and the view model has a history.
 */
package app.drama.player

import androidx.recyclerview.widget.RecyclerView
import history.ShortPlayHistory

/**
 * 列表滚动监听：开始拖动时以 false、停止滚动时以 true 通知 viewModel。
 */
class AdScrollListener(private val fragment: SortedPlayFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only DRAGGING and IDLE are handled, and SETTLING (a fling after release) leaves the flag
        // unchanged, so it stays false until the list fully stops.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (ShortPlayHistory.reportEnabled && fragment.viewModel.history != null) {
                    fragment.viewModel.refreshing.value = false
                }
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (ShortPlayHistory.reportEnabled && fragment.viewModel.history != null) {
                    fragment.viewModel.refreshing.value = true
                }
            }
        }
    }
}
