/*
 * Handles results delivered to the playback activity, picked by kind: 0 turns loaded episode data
 * into player pages, 1 updates the collect icon, 2 leaves for the main screen, 3 handles an
 * episode chosen in the selection dialog, and any other kind shows an ad for the drama passed in.
 * Every branch reads and writes state on the activity and its view model, so the activity's
 * binding and view model must be ready before invoke runs. The argument type differs per kind and
 * is cast unchecked.
 */
package app.ui.callbacks

import ads.core.AdManager
import ads.core.ParamFactory
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.drama.player.VideoPlayerFragment
import app.events.EventParams
import app.events.EventTracker
import app.events.SingletonFactory
import app.navigation.AppNavigator
import app.notice.NoticeHelper
import app.notice.hotNoticeLogger
import app.notice.PlaybackActionHandler
import app.ui.binding.ActivityHolder
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.QNEPDmData
import com.sysaro.rapid.drama.show.data.QNPlayData
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import kotlinx.coroutines.launch

class PlayEventHandler(
    val activity: QNPlayActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val cardData = arg as QNEPDmData
            // The loading overlay and mask are hidden first so the pages are visible once filled.
            activity.pagerBinding().loadingLayout.container.setVisibility(View.GONE)
            activity.pagerBinding().loadingLayout.loadingAnim.cancelAnimation()
            activity.pagerBinding().maskView.setVisibility(View.GONE)
            
            val sourceList = ArrayList<QNPlayData>()
            cardData.ecooki.forEachIndexed { position, item ->
                val itemJson = Gson().toJson(item)
                // Episodes with an empty pinsp get no page, but positions are not renumbered, so
                // ep_index_key keeps the original 1-based position.
                if (item.pinsp.isNotEmpty()) {
                    val coverImg = activity.viewModel.lpasData?.page ?: ""
                    // Only the episode being resumed starts from the saved play time
                    val startSeconds = if (position + 1 == activity.viewModel.currentEpisode) {
                        activity.viewModel.playTime
                    } else {
                        0
                    }

                    val playFragment = VideoPlayerFragment().apply {
                        arguments = bundleOf(
                            "ep_data_key" to itemJson,
                            "ep_img_cover_key" to coverImg,
                            "ep_index_key" to position + 1,
                            "play_time_key" to startSeconds,
                            "can_show_seek_key" to true
                        )
                    }
                    
                    // Each page reports back to the activity through an ActivityHolder of kind 3.
                    playFragment.listener = ActivityHolder(activity, 3)
                    
                    sourceList.add(QNPlayData(item, playFragment))
                }
            }

            // The adapter's list is replaced in place, and the changed range covers the new size.
            activity.pagerAdapter.items.clear()
            activity.pagerAdapter.items.addAll(sourceList)
            activity.pagerAdapter.notifyItemRangeChanged(0, activity.pagerAdapter.items.size)
            // Episode 1 is already page 0; for later episodes autoScroll is cleared before jumping
            // straight to page currentEpisode - 1 without animation.
            if (activity.viewModel.currentEpisode > 1) {
                activity.viewModel.autoScroll = false
                activity.pagerBinding().viewPager.setCurrentItem(activity.viewModel.currentEpisode - 1, false)
            }
            Unit
        }
        1 -> {
            val isLiked = arg as Boolean
            if (isLiked) {
                activity.pagerBinding().collectButton.setImageResource(R.drawable.fragment_play_return_collected)
            } else {
                activity.pagerBinding().collectButton.setImageResource(R.drawable.fragment_play_return_uncollected)
            }
        }
        2 -> {
            val isExit = arg as Boolean
            if (isExit) {
                // Only an exit starts the notice task, before the main screen opens with the
                // opposite flag.
                NoticeHelper.scope.launch { hotNoticeLogger(1) }
            }
            AppNavigator.startMainActivity(activity, !isExit)
            activity.finish()
        }
        3 -> {
            val index = arg as Int
            // Index 5 checks unlockStates at 4; index 1 or lower checks 1. A missing entry reads
            // as 0, so anything but 1 takes the toast branch.
            val targetUnlock = if (index > 1) index - 1 else 1
            if (activity.viewModel.unlockStates.get(targetUnlock, 0) != 1) {
                Toast.makeText(activity, ContextCompat.getString(activity, R.string.unlock_vip), Toast.LENGTH_LONG).show()
                val params = ParamFactory.singletonMap("shortas", 2)
                val bundle = bundleOf(
                    "shortas" to 2
                )
                EventTracker.sendBatch(arrayListOf(EventParams("shozota3", params, bundle)))
            } else {
                // Without drama data the literal "Null" is passed as the id.
                val schId = activity.viewModel.lpasData?.schamp ?: "Null"
                // When the state is 1, an ad is shown, and UnlockCallback is built with the chosen
                // index as the last handler.
                AdManager.showAd(
                    "other_sense", schId, AdManager.yellowAd, activity,
                    SingletonFactory(9), PlaybackActionHandler(24),
                    PlaybackActionHandler(25), PlaybackActionHandler(26),
                    PlaybackActionHandler(27),
                    UnlockCallback(activity, index, 0)
                )
            }
            Unit
        }
        else -> {
            val dramaItem = arg as LpasData

            val dramaId = activity.viewModel.lpasData?.schamp ?: "Null"
            // Same ad call as kind 3, but the drama passed in goes to LpasDataCallback and
            // ActionHandler instead of an episode index.
            AdManager.showAd(
                "other_sense", dramaId, AdManager.yellowAd, activity,
                SingletonFactory(11),
                LpasDataCallback(dramaItem, 1),
                EventDispatcher(1),
                EventDispatcher(2),
                EventDispatcher(3),
                ActionHandler(2, activity, dramaItem)
            )
            Unit
        }
    }
}
