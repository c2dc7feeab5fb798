/*
 * Handles a playback-position tick, given together with the fragment's Lifecycle, and branches on
 * mode. In mode 0 it updates VideoPlayerFragment's progress bar, reports each episode once at half
 * playback, and stores position and duration in QNPlayActivity's view model. Every other mode
 * serves DramaPlayerFragment, where it hides the loader and sends one half-watched event. Both
 * branches act only while the lifecycle is at least STARTED, so ticks arriving while stopped are
 * dropped. The target must be the fragment type matching the mode, or the cast throws
 * ClassCastException.
 */
package app.drama.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import ads.core.AdManager
import app.events.EventParams
import app.events.EventTracker
import history.ShortPlayHistory
import app.fragment.BaseBindingFragment

/**
 * position must be in the same units as videoEngine.duration, since the two are compared and
 * divided.
 */
class LifecycleCallback(val target: BaseBindingFragment<*>, val position: Int, val mode: Int) :
    Function1<Lifecycle, Unit> {

    override operator fun invoke(lifecycle: Lifecycle) {
        when (mode) {
            0 -> {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val player = target as VideoPlayerFragment
                    // The duration guard prevents division by zero in the scaling below.
                    if (player.videoEngine != null && player.seekBarEnabled && !player.isPaused && player.videoEngine!!.duration > 0) {
                        // Progress is scaled to 0..1000, so position 30000 with duration 60000
                        // gives 500.
                        player.binding.progressBar.progress =
                            position * 1000 / player.videoEngine!!.duration
                    }
                    player.listener?.let { action ->
                        val sortKey = player.episodeIndex
                        val videoDuration = player.videoEngine?.duration ?: 0
                        // The listener's host must be a QNPlayActivity for this cast to succeed.
                        val activity = action.host as QNPlayActivity
                        // Report an episode once half of it has been watched
                        if (videoDuration > 0 && position * 2 >= videoDuration) {
                            // reportedEpisodes works as a set keyed by episode index, where a
                            // negative index means not yet reported. With duration 60000, position
                            // 30000 gives 60000 >= 60000 and reports once.
                            if (activity.viewModel.reportedEpisodes.indexOfKey(
                                    sortKey
                                ) < 0
                            ) {
                                activity.viewModel.reportedEpisodes.put(sortKey, 1)
                                ShortPlayHistory.recordFivePlay(
                                    sortKey,
                                    activity.viewModel.lpasData?.schamp ?: "empty"
                                )
                                // Preloads the orange ad right after the episode is recorded.
                                AdManager.loadAd(AdManager.orangeAd)
                            }
                        }
                        // Stored on every started tick, not only after the half mark.
                        activity.viewModel.playPosition = position
                        activity.viewModel.playDuration = videoDuration
                    }

                    // The first tick that arrives while the loader is visible hides it and stops
                    // its animation.
                    if (player.binding.loading.root.visibility == View.VISIBLE) {
                        player.binding.loading.root.visibility = View.GONE
                        player.binding.loading.loadingAnimation.cancelAnimation()
                    }

                }
            }

            else -> {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val player = target as DramaPlayerFragment
                    if (player.binding.loadingRow.loadingContainer.visibility == View.VISIBLE) {
                        player.binding.loadingRow.loadingContainer.visibility = View.GONE
                        player.binding.loadingRow.loadingAnimation.cancelAnimation()
                    }
                    // Half of the clip once its duration is known.
                    val duration = player.videoEngine?.duration ?: 0
                    // halfReported lives on the view model, so this fires once per view model
                    // rather than once per episode. Duration 90000 triggers it at position 45000.
                    if (duration > 0 && position * 2 >= duration && !player.viewModel.halfReported) {
                        player.viewModel.halfReported = true
                        // The same parameters are sent both as a map and as a Bundle, with an
                        // empty schamp when lpData is null.
                        EventTracker.sendBatch(
                            listOf(
                                EventParams(
                                    "shozota25",
                                    mapOf(
                                        "shortabe" to (player.lpData?.schamp ?: ""),
                                        "drajoy" to 1
                                    ),
                                    bundleOf(
                                        "shortabe" to (player.lpData?.schamp ?: ""),
                                        "drajoy" to 1
                                    )
                                )
                            )
                        )
                    }
                }

            }
        }

    }
}
