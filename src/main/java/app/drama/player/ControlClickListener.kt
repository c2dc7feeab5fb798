/*
 * Shares one click handler among several controls of DramaPlayerFragment, with kind fixed at
 * construction to choose the action. Kind 0 shows an ad for the current episode, and kind 1 shows
 * the playing overlay and starts the engine. Kind 2 hides the overlay, shows the play button and
 * pauses. Any other value toggles the collected state, every action working directly on the
 * fragment's binding, engine and view model.
 */
package app.drama.player

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlClickListener(
    private val owner: DramaPlayerFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val data = owner.lpData
                if (data != null) {
                    // Does nothing while lpData is null.
                    owner.showAdForEpisode(data, 1)
                }
            }
            1 -> {
                owner.binding.loadingRow.loadingContainer.setVisibility(View.VISIBLE)
                owner.binding.loadingRow.loadingAnimation.playAnimation()
                owner.videoEngine?.play()
            }
            2 -> {
                owner.binding.loadingRow.loadingContainer.setVisibility(View.GONE)
                owner.binding.loadingRow.loadingAnimation.cancelAnimation()
                owner.binding.playButton.setVisibility(View.VISIBLE)
                owner.videoEngine?.pause()
            }
            else -> {
                // The flag is flipped first so that the animation chosen below matches the new
                // state; for example, false becomes true and loads collect.json.
                owner.viewModel.isCollected = !owner.viewModel.isCollected
                if (owner.viewModel.isCollected) {
                    owner.binding.placeholderImage.setAnimation("collect.json")
                    owner.binding.placeholderImage.setImageAssetsFolder("images/")
                } else {
                    owner.binding.placeholderImage.setAnimation("un_collect.json")
                    owner.binding.placeholderImage.setImageAssetsFolder("images/")
                }
                val lottieAnimationView = owner.binding.placeholderImage
                lottieAnimationView.playAnimation()
                val model = owner.viewModel
                val data = owner.lpData
                if (data != null) {
                    // The collect update runs on IO in the view model's scope only when lpData
                    // exists, while the toggle and animation above happen even when it is null.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.updateCollect(data)
                    }
                }
            }
        }
    }
}
