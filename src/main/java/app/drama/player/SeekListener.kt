package app.drama.player

import android.widget.SeekBar
import com.ss.ttvideoengine.TTVideoEngine

class SeekListener(val fragment: VideoPlayerFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser.not()) return
        fragment.isPaused = false
        fragment.videoEngine?.seekTo(((fragment.videoEngine?.duration ?: 0) * progress / 1_000), null)
        fragment.videoEngine?.play()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.isPaused = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        fragment.isPaused = false
    }
}
