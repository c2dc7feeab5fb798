/*
 * Acts as a Lifecycle callback for DramaVideoFragment, with the action chosen by caseIndex. Case 0
 * hides the placeholder once the state reaches STARTED, and case 1 sends one drama_play event
 * regardless of state. Any other index plays or prepares the player; SurfaceListener uses index 2
 * after it sets the source.
 */
package app.drama.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.events.EventParams
import app.events.EventTracker

/*
 * Lifecycle callbacks for DramaVideoFragment: hiding the placeholder,
 * recording the play event and starting or preparing the player.
 */
class PlayLifecycleHandler(
    private val owner: DramaVideoFragment,
    private val caseIndex: Int
) : (Lifecycle) -> Unit {

    override fun invoke(p1: Lifecycle) {
        when (caseIndex) {
            0 -> {
                // hide the placeholder once started
                if (p1.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    owner.binding.placeholder.visibility = View.GONE
                }
            }

            // The drama id falls back to an empty string when lpasData is null, so the event is
            // still sent.
            1 -> {
                // Record the "drama_play" event
                EventTracker.sendBatch(
                    listOf(
                        EventParams(
                            "drama_play",
                            mapOf("action" to ""),
                            bundleOf("drama_id" to (owner.lpasData?.schamp ?: ""))
                        )
                    )
                )
            }

            else -> {
                // play when resumed, otherwise only prepare
                if (p1.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Below RESUMED the player is only prepared; when player is null, the safe
                    // call skips both play and prepare.
                    owner.player?.play()
                } else {
                    owner.player?.prepare()
                }
            }
        }
    }
}
