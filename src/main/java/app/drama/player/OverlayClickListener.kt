/*
 * Handles taps on the player overlay. indexId 0 shows the loading animation and starts playback.
 * Any other value hides the spinner, shows the pause icon and pauses the engine.
 */
package app.drama.player

import android.view.View

class OverlayClickListener(val fragment: VideoPlayerFragment, val indexId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (indexId) {
            0 -> {
                val binding = fragment.binding
                binding.loading.container.visibility = View.VISIBLE
                binding.loading.animation.playAnimation()
                fragment.videoEngine?.play()
            }

            else -> {
                val binding = fragment.binding
                binding.loading.container.visibility = View.GONE
                binding.loading.animation.cancelAnimation()
                binding.pauseIcon.visibility = View.VISIBLE
                fragment.videoEngine?.pause()
            }
        }
    }
}
