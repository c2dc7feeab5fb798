/*
 * Turns seek bar moves into engine seeks, reading progress as thousandths of the duration; for
 * example, progress 250 with duration 120000 seeks to 30000. During a touch drag, seeks are held
 * back and the fragment is marked paused, and releasing the touch seeks once and resumes play.
 */
package app.drama.player

import android.widget.SeekBar
import com.ss.ttvideoengine.TTVideoEngine

class SeekListener(val fragment: VideoPlayerFragment) : SeekBar.OnSeekBarChangeListener {
    /**
     * True from touch start to touch stop, which suppresses the per-change seeks.
     */
    private var tracking = false

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic progress updates never seek, and user changes seek only outside a drag.
        if (fromUser.not() || tracking) return
        fragment.isPaused = false
        fragment.videoEngine?.seekTo(((fragment.videoEngine?.duration ?: 0) * progress / 1_000), null)
        fragment.videoEngine?.play()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
        fragment.isPaused = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        tracking = false
        fragment.isPaused = false
        // A null seek bar stops here, with isPaused already cleared and no seek done.
        val progress = seekBar?.progress ?: return
        fragment.videoEngine?.seekTo(((fragment.videoEngine?.duration ?: 0) * progress / 1_000), null)
        fragment.videoEngine?.play()
    }
}
