package app.drama.player

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.sysaro.rapid.drama.show.databinding.OverlayBinding

class OverlayClickListener(val fragment: VideoPlayerFragment, val indexId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (indexId) {
            0 -> {
                val binding = fragment.binding as OverlayBinding
                (binding.loading.container as ConstraintLayout).visibility = View.VISIBLE
                (binding.loading.animation as LottieAnimationView).playAnimation()
                fragment.videoEngine?.play()
            }

            else -> {
                val binding = fragment.binding as OverlayBinding
                (binding.loading.container as ConstraintLayout).visibility = View.GONE
                (binding.loading.animation as LottieAnimationView).cancelAnimation()
                binding.pauseIcon.visibility = View.VISIBLE
                fragment.videoEngine?.pause()
            }
        }
    }
}
