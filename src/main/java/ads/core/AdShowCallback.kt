package ads.core

import ads.model.AdData
import app.events.EventTracker
import app.storage.PreferenceStore
import com.torvolia.core.api.TUAdInfo
import kotlin.jvm.internal.Ref

class AdShowCallback(
    val onAdShown: (Boolean) -> Unit,
    val adRef: Ref.ObjectRef<AdData>,
    val config: AdData,
    val scenario: String,
    val theme: String
) : (Any?) -> Unit {
    override operator fun invoke(param: Any?) {
        val adInfo = param as TUAdInfo
        onAdShown(adRef.element.name == config.name)
        EventTracker.track(adInfo = adInfo, adData = adRef.element, scenario = scenario, theme = theme)
        PreferenceStore.put((PreferenceStore.get(0, "ad_show_key") as Number).toInt() + 1, "ad_show_key")
    }
}
