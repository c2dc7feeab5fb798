/*
 * Opens the player screen for one show and hides the history banner first. The Boolean argument is
 * ignored.
 */
package app.drama.player

import android.view.View
import app.navigation.AppNavigator
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.data.LpasData

internal class PlayDispatchAction(
    private val fragment: FragmentHost,
    private val shortPlay: ShortPlay?,
    private val lpasData: LpasData?,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(lastd: Boolean) {
        fragment.binding.topBar.historyView.visibility = View.GONE
        // A ShortPlay takes precedence. Otherwise the LpasData is sent as JSON with the episode
        // index. With both null, only the banner is hidden.
        if (shortPlay != null) {
            AppNavigator.startPlayActivity(
                fragment.requireContext(),
                shortPlay
            )
        } else if (lpasData != null) {
            AppNavigator.startQNPlayActivity(
                fragment.requireContext(),
                Gson().toJson(lpasData),
                index
            )
        }
    }
}
