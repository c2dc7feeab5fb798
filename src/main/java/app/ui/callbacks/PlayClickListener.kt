/*
 * Click handler for the playback screen's controls, chosen by kind: 0 opens the exit dialog, 1
 * toggles the collected state and saves it in the background, and any other kind logs a click and
 * opens the episode picker. All state lives on the activity's view model, so the listener holds
 * nothing but the activity and kind.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.drama.dialog.EpisodeSelectDialog
import app.events.EventParams
import app.events.EventTracker
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayClickListener(
    val activity: QNPlayActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.showExitDialog()
            }
            1 -> {
                // The flag flips before the animation is chosen, so the animation shown matches
                // the new state.
                activity.viewModel.isCollected = !activity.viewModel.isCollected

                if (activity.viewModel.isCollected) {
                    activity.pagerBinding().collectButton.setAnimation("collect.json")
                    activity.pagerBinding().collectButton.setImageAssetsFolder("images/")
                } else {
                    activity.pagerBinding().collectButton.setAnimation("un_collect.json")
                    activity.pagerBinding().collectButton.setImageAssetsFolder("images/")
                }
                activity.pagerBinding().collectButton.playAnimation()

                val viewModel = activity.viewModel
                // Nothing is saved when there is no drama data; otherwise the new state is stored on IO
                // in the view model scope.
                activity.viewModel.lpasData?.let {
                        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateCollect(it) }
                }
            }
            else -> {
                EventTracker.sendBatch(arrayListOf(EventParams("shozota2")))

                if (activity.viewModel.lpasData != null) {
                    // The dialog is built once and reused; later opens refresh its pages with the
                    // current unlock states and episode.
                    if (activity.episodeDialog == null) {
                        activity.episodeDialog = EpisodeSelectDialog(
                            activity,
                            activity.viewModel.currentEpisode,
                            activity.viewModel.lpasData!!,
                            activity.viewModel.unlockStates
                        )
                    } else {
                        activity.episodeDialog?.setupPager(activity.viewModel.unlockStates, activity.viewModel.currentEpisode)
                    }

                    // Set on every open so a picked episode goes through the unlock check in
                    // PlayEventHandler kind 3.
                    activity.episodeDialog?.callback = PlayEventHandler(activity, 3)
                    if (activity.episodeDialog != null && !activity.episodeDialog!!.isShowing) {
                        activity.episodeDialog?.show()
                    }
                }
            }
        }
    }
}
