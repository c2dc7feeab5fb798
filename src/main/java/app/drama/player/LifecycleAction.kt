package app.drama.player

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import com.sysaro.rapid.drama.show.databinding.OverlayBinding
import com.sysaro.rapid.drama.show.databinding.PagerBinding
import ads.core.AdManager
import app.events.EventParams
import app.events.EventTracker
import app.events.SingletonFactory
import app.ui.callbacks.EventDispatcher
import app.ui.callbacks.UnlockCallback
import history.ShortPlayHistory

@Suppress("UNCHECKED_CAST")
class LifecycleAction(val fragment: VideoPlayerFragment, val indexId: Int) : Function1<Lifecycle, Unit> {
    override fun invoke(lifecycle: Lifecycle) {
        when (indexId) {
            1 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val listener = fragment.listener
                if (listener != null) {
                    val index = fragment.episodeIndex
                    EventTracker.sendBatch(
                        listOf(
                            EventParams(
                                "shozota24",
                                mapOf("shortabe" to ((listener.activity as QNPlayActivity).viewModel.lpasData?.schamp ?: ""), "drajoy" to 2),
                                bundleOf("shortabe" to ((listener.activity as QNPlayActivity).viewModel.lpasData?.schamp ?: ""), "drajoy" to 2)
                            )
                        )
                    )
                    (listener.activity as QNPlayActivity).viewModel.currentIndex = index
                    if (index >= (listener.activity as QNPlayActivity).pagerAdapter.items.size) {
                        ((listener.activity as QNPlayActivity).binding as PagerBinding).viewPager.setCurrentItem(0, false)
                    } else {
                        ((listener.activity as QNPlayActivity).binding as PagerBinding).viewPager.setCurrentItem(index, false)
                    }
                    AdManager.loadAd(AdManager.orangeAd)
                }
            }

            6 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val listener = fragment.listener
                if (listener != null) {
                    val index = fragment.episodeIndex
                    ShortPlayHistory.recordPlay(index, (listener.activity as QNPlayActivity).viewModel.lpasData?.dnat ?: "empty")
                    (listener.activity as QNPlayActivity).viewModel.unlockStates.put(index, 1)
                    if (index > (listener.activity as QNPlayActivity).viewModel.lastUnlockIndex && (listener.activity as QNPlayActivity).viewModel.hasUnlocked) {
                        AdManager.showAd(
                            "unlock_drama",
                            (listener.activity as QNPlayActivity).viewModel.lpasData?.schamp ?: "Null",
                            AdManager.orangeAd,
                            (listener.activity as QNPlayActivity),
                            SingletonFactory(12),
                            UnlockCallback((listener.activity as QNPlayActivity), index, 1),
                            UnlockCallback((listener.activity as QNPlayActivity), index, 2),
                            UnlockCallback((listener.activity as QNPlayActivity), index, 3),
                            UnlockCallback((listener.activity as QNPlayActivity), index, 4),
                            EventDispatcher(4)
                        )
                    } else {
                        EventTracker.sendBatch(
                            listOf(
                                EventParams(
                                    "shozota23",
                                    mapOf("shortabe" to ((listener.activity as QNPlayActivity).viewModel.lpasData?.schamp ?: ""), "drajoy" to 2),
                                    bundleOf("shortabe" to ((listener.activity as QNPlayActivity).viewModel.lpasData?.schamp ?: ""), "drajoy" to 2)
                                ),
                                EventParams(
                                    "drama_play",
                                    mapOf("action" to ""),
                                    bundleOf("drama_id" to ((listener.activity as QNPlayActivity).viewModel.lpasData?.schamp ?: ""))
                                )
                            )
                        )
                        AdManager.loadAd(AdManager.orangeAd)
                    }
                    (listener.activity as QNPlayActivity).viewModel.lastUnlockIndex = index
                    (listener.activity as QNPlayActivity).viewModel.hasUnlocked = true
                    AdManager.loadAd(AdManager.yellowAd)
                }
                val binding = fragment.binding as OverlayBinding
                (binding.loading.container as ConstraintLayout).visibility = View.GONE
                (binding.loading.animation as LottieAnimationView).cancelAnimation()
                binding.cover.visibility = View.GONE
                binding.pauseIcon.visibility = View.GONE
            }

            5 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding as OverlayBinding
                binding.pauseIcon.visibility = View.VISIBLE
            }

            4 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding as OverlayBinding
                (binding.loading.container as ConstraintLayout).visibility = View.GONE
                (binding.loading.animation as LottieAnimationView).cancelAnimation()
                binding.cover.visibility = View.GONE
                binding.pauseIcon.visibility = View.GONE
            }

            3 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding as OverlayBinding
                (binding.loading.container as ConstraintLayout).visibility = View.VISIBLE
                (binding.loading.animation as LottieAnimationView).playAnimation()
                binding.pauseIcon.visibility = View.GONE
            }

            2 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding as OverlayBinding
                (binding.loading.container as ConstraintLayout).visibility = View.GONE
                (binding.loading.animation as LottieAnimationView).cancelAnimation()
            }

            0 -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val binding = fragment.binding as OverlayBinding
                binding.pauseIcon.visibility = View.VISIBLE
                fragment.videoEngine?.pause()
            }
            else -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (fragment.playTime > 0) {
                    fragment.videoEngine?.setStartTime(fragment.playTime)
                }
                fragment.videoEngine?.play()
            } else {
                fragment.videoEngine?.prepare()
            }
        }
    }
}
