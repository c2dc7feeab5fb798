/*
 * Runs one of several player reactions against a VideoPlayerFragment, chosen by indexId, when
 * handed the fragment's Lifecycle. Each branch acts only at STARTED or later, and the fallback
 * branch plays only at RESUMED. Most branches just toggle the loading spinner, cover and pause
 * icon, or pause the engine. Branch 1 reports an event and moves the activity's pager to the
 * fragment's episode. Branch 6 records history, marks the episode unlocked, and either shows an
 * unlock ad or sends play events. The fragment's listener reaches the activity, whose view model
 * holds the lpasData, currentIndex and unlock state that branch 6 reads and then updates.
 */
package app.drama.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import ads.core.AdManager
import app.events.EventParams
import app.events.EventTracker
import app.events.SingletonFactory
import app.ui.callbacks.EventDispatcher
import app.ui.callbacks.UnlockCallback
import history.ShortPlayHistory

@Suppress("UNCHECKED_CAST")
class LifecycleAction(val fragment: VideoPlayerFragment, val indexId: Int) : Function1<Lifecycle, Unit> {
    /**
     * Every branch checks the lifecycle state first, so an event arriving while the fragment is
     * stopped changes no views; only the fallback branch still touches the engine, by preparing
     * it.
     */
    override fun invoke(lifecycle: Lifecycle) {
        when (indexId) {
            1 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Without a listener, the event and the pager move are both skipped.
                val listener = fragment.listener
                if (listener != null) {
                    val index = fragment.episodeIndex
                    // The map and the bundle carry the same two properties, and a missing lpasData
                    // sends an empty schamp.
                    EventTracker.sendBatch(
                        listOf(
                            EventParams(
                                "shozota24",
                                mapOf("shortabe" to (listener.activity.viewModel.lpasData?.schamp ?: ""), "drajoy" to 2),
                                bundleOf("shortabe" to (listener.activity.viewModel.lpasData?.schamp ?: ""), "drajoy" to 2)
                            )
                        )
                    )
                    // Records the episode as current in the view model, then moves the pager
                    // without animation.
                    listener.activity.viewModel.currentIndex = index
                    // An index at or past the adapter's item count goes to the first page; for
                    // example, with 10 items, index 10 selects page 0. Only the upper bound is
                    // checked.
                    if (index >= listener.activity.pagerAdapter.items.size) {
                        listener.activity.binding.viewPager.setCurrentItem(0, false)
                    } else {
                        listener.activity.binding.viewPager.setCurrentItem(index, false)
                    }
                    AdManager.loadAd(AdManager.orangeAd)
                }
            }

            6 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val listener = fragment.listener
                if (listener != null) {
                    val index = fragment.episodeIndex
                    // A missing lpasData is recorded under "empty".
                    ShortPlayHistory.recordPlay(index, listener.activity.viewModel.lpasData?.dnat ?: "empty")
                    // Stores 1 for this episode in unlockStates.
                    listener.activity.viewModel.unlockStates.put(index, 1)
                    // The unlock ad runs only when moving forward past the last handled episode
                    // after an earlier one. For example, with lastUnlockIndex 3 and hasUnlocked
                    // true, index 4 shows the ad while 2 or 3 take the else path; the first
                    // episode handled never shows it, because hasUnlocked is still false.
                    if (index > listener.activity.viewModel.lastUnlockIndex && listener.activity.viewModel.hasUnlocked) {
                        // The four UnlockCallback instances share the activity and index and
                        // differ only in their last argument.
                        AdManager.showAd(
                            "unlock_drama",
                            listener.activity.viewModel.lpasData?.schamp ?: "Null",
                            AdManager.orangeAd,
                            listener.activity,
                            SingletonFactory(12),
                            UnlockCallback(listener.activity, index, 1),
                            UnlockCallback(listener.activity, index, 2),
                            UnlockCallback(listener.activity, index, 3),
                            UnlockCallback(listener.activity, index, 4),
                            EventDispatcher(4)
                        )
                    } else {
                        // Otherwise two events go out in one batch; the second puts drama_id in
                        // the bundle but only an empty action in the map.
                        EventTracker.sendBatch(
                            listOf(
                                EventParams(
                                    "shozota23",
                                    mapOf("shortabe" to (listener.activity.viewModel.lpasData?.schamp ?: ""), "drajoy" to 2),
                                    bundleOf("shortabe" to (listener.activity.viewModel.lpasData?.schamp ?: ""), "drajoy" to 2)
                                ),
                                EventParams(
                                    "drama_play",
                                    mapOf("action" to ""),
                                    bundleOf("drama_id" to (listener.activity.viewModel.lpasData?.schamp ?: ""))
                                )
                            )
                        )
                        AdManager.loadAd(AdManager.orangeAd)
                    }
                    // Updated on both paths, so the next call compares against this episode.
                    listener.activity.viewModel.lastUnlockIndex = index
                    listener.activity.viewModel.hasUnlocked = true
                    AdManager.loadAd(AdManager.yellowAd)
                }
                // This view cleanup runs whether or not a listener exists, hiding the spinner,
                // cover and pause icon.
                val binding = fragment.binding
                binding.loading.container.visibility = View.GONE
                binding.loading.animation.cancelAnimation()
                binding.cover.visibility = View.GONE
                binding.pauseIcon.visibility = View.GONE
            }

            // Shows the pause icon without touching the engine.
            5 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding
                binding.pauseIcon.visibility = View.VISIBLE
            }

            // Same view cleanup as branch 6, without the listener work.
            4 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding
                binding.loading.container.visibility = View.GONE
                binding.loading.animation.cancelAnimation()
                binding.cover.visibility = View.GONE
                binding.pauseIcon.visibility = View.GONE
            }

            // Shows and starts the loading animation, hides the pause icon, and leaves the cover
            // unchanged.
            3 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding
                binding.loading.container.visibility = View.VISIBLE
                binding.loading.animation.playAnimation()
                binding.pauseIcon.visibility = View.GONE
            }

            // Hides only the spinner; the cover and pause icon keep their current state.
            2 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding
                binding.loading.container.visibility = View.GONE
                binding.loading.animation.cancelAnimation()
            }

            0 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding
                binding.pauseIcon.visibility = View.VISIBLE
                fragment.videoEngine?.pause()
            }
            else -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Only a positive playTime is passed to setStartTime before play; zero or less
                // leaves the engine's own start point.
                if (fragment.playTime > 0) {
                    fragment.videoEngine?.setStartTime(fragment.playTime)
                }
                fragment.videoEngine?.play()
            } else {
                // Below RESUMED, the engine is prepared but not played.
                fragment.videoEngine?.prepare()
            }
        }
    }
}
