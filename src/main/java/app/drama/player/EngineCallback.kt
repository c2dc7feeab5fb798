/*
 * Receives TTVideoEngine callbacks for DramaPlayerFragment and turns each one into an action on
 * the fragment. Completion goes to showAdForEpisode, and time updates are stored on the fragment
 * and passed to PlaybackTimeHandler. Load, playback and render events become
 * PlaybackLifecycleHandler kinds 1 to 4 through onViewLifecycleActive. Errors become one tracking
 * event. Every override calls super first.
 */
package app.drama.player

import androidx.core.os.bundleOf
import app.events.EventParams
import app.events.EventTracker
import app.util.DramaShowUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error

/**
 * TTVideoEngine callbacks for [DramaPlayerFragment].
 */
class EngineCallback(val owner: DramaPlayerFragment) : VideoEngineCallback {
    override fun onCompletion(p0: TTVideoEngine) {
        super.onCompletion(p0)
        // Nothing happens when lpData is null.
        // The clip ended, so episode 2 starts from its beginning.
        owner.lpData?.let { owner.episodeIndex = 0; owner.showAdForEpisode(it, 2) }
    }

    override fun onCurrentPlaybackTimeUpdate(p0: TTVideoEngine?, p1: Int) {
        super.onCurrentPlaybackTimeUpdate(p0, p1)
        // The value p1 is written to episodeIndex before PlaybackTimeHandler receives the same
        // value.
        owner.episodeIndex = p1
        DramaShowUtils.runWithViewLifecycle(owner, LifecycleCallback(owner, p1, 1))
    }

    override fun onError(error: Error?) {
        super.onError(error)
        // A null error still produces an event: code falls back to -99999999, sent as the string
        // "-99999999", and domain falls back to "onError".
        EventTracker.sendBatch(
            ArrayList(
                listOf(
                    EventParams(
                        "shozota26",
                        mapOf(
                            "shortabe" to (owner.lpData?.let { it.schamp } ?: ""),
                            "beaane" to (error?.let { it.code } ?: -99999999).toString(),
                            "drameze" to (error?.let { it.domain } ?: "onError"),
                            "drajoy" to 1
                        ),
                        bundleOf(
                            "shortabe" to (owner.lpData?.let { it.schamp } ?: ""),
                            "beaane" to (error?.let { it.code } ?: -99999999).toString(),
                            "drameze" to (error?.let { it.domain } ?: "onError"),
                            "drajoy" to 1
                        )
                    )
                )
            )
        )
    }

    override fun onLoadStateChanged(p0: TTVideoEngine, p1: Int) {
        super.onLoadStateChanged(p0, p1)
        // Only load state 2 is handled; it maps to kind 3, and every other state is ignored.
        when (p1) {
            2 -> {
                DramaShowUtils.runWithViewLifecycle(owner, PlaybackLifecycleHandler(owner, 3))
            }
        }
    }

    override fun onPlaybackStateChanged(p0: TTVideoEngine?, p1: Int) {
        super.onPlaybackStateChanged(p0, p1)
        // Playback states 1 and 2 map to kinds 1 and 2; all other states are ignored.
        when (p1) {
            1 -> {
                DramaShowUtils.runWithViewLifecycle(owner, PlaybackLifecycleHandler(owner, 1))
            }

            2 -> {
                DramaShowUtils.runWithViewLifecycle(owner, PlaybackLifecycleHandler(owner, 2))
            }
        }
    }

    override fun onRenderStart(p0: TTVideoEngine) {
        super.onRenderStart(p0)
        // The first rendered frame triggers kind 4, which hides the f, c and d views and sends the
        // play events.
        DramaShowUtils.runWithViewLifecycle(owner, PlaybackLifecycleHandler(owner, 4))
    }
}
