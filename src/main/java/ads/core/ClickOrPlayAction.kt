/*
 * Two unrelated callbacks share one class, and the meaning of first, second and third depends on
 * kind. For kind 0 they are a (Boolean) -> Any? callback, a Ref holding AdData and an AdData.
 * Otherwise they are a nullable ShortPlay, a DramaListFragment and a nullable LpasData. Both
 * branches return Unit.
 */
package ads.core

import ads.model.AdData
import app.drama.player.DramaListFragment
import app.navigation.AppNavigator
import app.storage.PreferenceStore
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.data.LpasData
import com.torvolia.core.api.TUAdInfo
import kotlin.jvm.internal.Ref

// kind selects the action: 0 counts an ad click, anything else opens the player
class ClickOrPlayAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any {
    override operator fun invoke(param: Any?): Any = when (kind) {
        0 -> {
            param as TUAdInfo
            // Raises the stored click counter by one before notifying first with whether the ad in
            // the Ref has the same name as third.
            PreferenceStore.put((PreferenceStore.get(0, "ad_click_key") as Number).toInt() + 1, "ad_click_key")
            (first as (Boolean) -> Any?).invoke(
                ((second as Ref.ObjectRef<*>).element as AdData).name == (third as AdData).name
            )
            Unit
        }
        else -> {
            // The argument must be a Boolean or this cast throws.
            param as Boolean
            val play = first as ShortPlay?
            val fragment = second as DramaListFragment
            // A ShortPlay takes precedence; LpasData is used only when it is null, and nothing
            // opens when both are null.
            if (play != null) {
                AppNavigator.startPlayActivity(fragment.requireContext(), play)
            } else {
                val data = third as LpasData?
                if (data != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    val context = fragment.requireContext()
                    // The other player receives the LpasData as a Gson JSON string, not as an
                    // object.
                    val json = Gson().toJson(data)
                    AppNavigator.startQNPlayActivity(context, json)
                }
            }
            Unit
        }
    }
}
