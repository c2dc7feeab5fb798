/*
 * Turns playback events from DramaPlayerFragment into changes on its PlayerBinding2 views, with
 * the branch fixed by kind when the handler is built. Kinds 1 to 4 act only when the Lifecycle
 * passed in is at least STARTED, so a stopped view is left untouched. Any other kind plays the
 * engine when the Lifecycle is RESUMED and otherwise only prepares it. Kind 4 also records the
 * notice time and sends two tracking events. EngineCallback and SurfaceListener2 build a new
 * instance for each event and pass it to onViewLifecycleActive.
 */
package app.drama.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.PlayerBinding2
import app.events.EventParams
import app.events.EventTracker
import app.notice.NoticeHelper

/**
 * Reactions of [DramaPlayerFragment] to playback events; [kind] selects the reaction.
 * Kind 0 receives a Boolean, all other kinds receive the view's [Lifecycle].
 */
class PlaybackLifecycleHandler(
    val owner: DramaPlayerFragment,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * p1 is cast without a check, so a value of the wrong type for the kind throws
     * ClassCastException; for example, kind 0 given a Lifecycle fails at the Boolean cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Image resources for the true and false states
                if (p1 as Boolean) {
                    owner.binding.placeholderImage.setImageResource(R.drawable.fragment_play_return_collected)
                } else {
                    owner.binding.placeholderImage.setImageResource(R.drawable.fragment_play_return_uncollected)
                }
            }

            // Kind 4 repeats these same hiding steps, so after either kind the loading row, poster and
            // play button are all GONE.
            1 -> {
                val lifecycle = p1 as Lifecycle
                // isAtLeast(STARTED) is true for both STARTED and RESUMED.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val binding = owner.binding
                    binding.loadingRow.loadingContainer.setVisibility(View.GONE)
                    binding.loadingRow.loadingAnimation.cancelAnimation()

                    binding.posterImage.setVisibility(View.GONE)
                    binding.playButton.setVisibility(View.GONE)
                }
            }

            // Kind 2 only makes the play button visible and leaves the loading row and poster as they were.
            2 -> {
                val lifecycle = p1 as Lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val binding = owner.binding
                    binding.playButton.setVisibility(View.VISIBLE)
                }
            }

            // Kind 3 undoes the loading part of kind 1: it shows the loading row, plays its animation and
            // hides the play button.
            3 -> {
                val lifecycle = p1 as Lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val binding = owner.binding
                    binding.loadingRow.loadingContainer.setVisibility(View.VISIBLE)
                    binding.loadingRow.loadingAnimation.playAnimation()
                    binding.playButton.setVisibility(View.GONE)
                }
            }

            4 -> {
                val lifecycle = p1 as Lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // When lpData is null, lastShown keeps its previous value and both events fall
                    // back to an empty string for the drama values.
                    val lpasData = owner.lpData
                    lpasData?.let {
                        // Mark the time and drama for the notice helper
                        NoticeHelper.lastShown = Pair(System.currentTimeMillis(), lpasData)
                    }
                    val binding = owner.binding
                    binding.loadingRow.loadingContainer.setVisibility(View.GONE)
                    binding.loadingRow.loadingAnimation.cancelAnimation()

                    binding.posterImage.setVisibility(View.GONE)
                    binding.playButton.setVisibility(View.GONE)

                    // Both events go out in one batch. In the first event the map and the bundle
                    // carry the same values, and schamp goes under "shortabe"; in the second it
                    // goes under "drama_id".
                    EventTracker.sendBatch(
                        ArrayList(
                            listOf(
                                EventParams(
                                    "shozota23",
                                    mapOf(
                                        "shortabe" to (lpasData?.let { it.schamp } ?: ""),
                                        "drajoy" to 1
                                    ),
                                    bundleOf(
                                        "shortabe" to (lpasData?.let { it.schamp } ?: ""),
                                        "drajoy" to 1
                                    )
                                ),
                                EventParams(
                                    "drama_play",
                                    mapOf("action" to ""),
                                    bundleOf("drama_id" to (lpasData?.let { it.schamp } ?: ""))
                                )
                            )
                        )
                    )
                }
            }

            else -> {
                // This branch covers kind 5 and every kind outside 0 to 4. RESUMED is stricter
                // than STARTED, so a view that is STARTED but not RESUMED only gets prepare().
                val lifecycle = p1 as Lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    owner.videoEngine?.play()
                } else {
                    owner.videoEngine?.prepare()
                }
            }
        }
    }
}
