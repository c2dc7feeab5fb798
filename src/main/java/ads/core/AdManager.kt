/*
 * Central gate for loading and showing interstitial-style ads: a fixed set of AdData placements, a
 * per-day click and show cap kept in PreferenceStore, and a background scope that runs one load
 * job per placement. loadAd checks the id, the daily cap and whether an unexpired ad is already
 * held before it launches AdLoadCoroutine. showAd picks the requested placement or falls back to
 * blueAd, takes its ad object out, wires the click, close and impression handlers onto the chosen
 * AdData and shows it. Callers learn the outcome through onStatus codes: 1 for the placement's own
 * ad, 2 for the blueAd substitute and 3 when nothing is ready.
 */
package ads.core

import ads.model.AdData
import androidx.appcompat.app.AppCompatActivity
import app.remoteconfig.RemoteConfigDefaults
import app.storage.PreferenceStore
import com.torvolia.interstitial.api.TUInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

object AdManager {
    /***** 部分全局变量在这里 ***************************************************************************/
    @JvmField var isAdPending = false
    @JvmField var sessionCount = 1//第几次启动
    @JvmField var isAdBusy = false //false空闲
    /**
     * SupervisorJob keeps one failed load from cancelling the other placements' jobs on this
     * scope.
     */
    private val adScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Arguments are name, placement id, type, expiry window, merge and position. 59 * 60 * 1000L
     * is 3,540,000 ms, so a loaded ad is dropped after 59 minutes, while purple keeps its ad for
     * 239 minutes. A placement with an empty id is never loaded, and merge lets showAd substitute
     * blueAd.
     */
    @JvmField val redAd = AdData("red", "YOUR_RED_PLACEMENT_ID", 2, 59 * 60 * 1000L, true, 1)
    @JvmField val orangeAd = AdData("orange", "YOUR_ORANGE_PLACEMENT_ID", 2, 59 * 60 * 1000L, true, 2)
    @JvmField val yellowAd = AdData("yellow", "", 2, 59 * 60 * 1000L, false, 40)
    @JvmField val blueAd = AdData("blue", "YOUR_BLUE_PLACEMENT_ID", 2, 59 * 60 * 1000L, false, 5)
    @JvmField val indigoAd = AdData("indigo", "", 2, 59 * 60 * 1000L, true, 30)
    @JvmField val purpleAd = AdData("purple", "YOUR_PURPLE_PLACEMENT_ID", 3, 239 * 60 * 1000L, false, 6)
    @JvmField val whiteAd = AdData("white", "YOUR_WHITE_PLACEMENT_ID", 3, 59 * 60 * 1000L, false, 31)

    /* 判断是否达到每日点击或展示上限 */
    @JvmStatic
    fun isDailyLimitReached(): Boolean {
        val now = java.util.Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        // Calendar.MONTH is zero-based, so this key only serves to detect a change of day, not as
        // a readable date.
        val currentTime = "${now.get(java.util.Calendar.YEAR)}_${now.get(java.util.Calendar.MONTH)}_${
            now.get(java.util.Calendar.DAY_OF_MONTH)
        }"
        val recordedDate = PreferenceStore.get("", "ad_current_time_key")
        //日期变化时重置计数
        if (recordedDate != currentTime) {
            PreferenceStore.put(0, "ad_click_key")
            PreferenceStore.put(0, "ad_show_key")
            PreferenceStore.put(currentTime, "ad_current_time_key")
        }
        // The cap is reached when either the click counter reaches RemoteConfigDefaults.retryLimit
        // or the show counter reaches fetchTimeoutSeconds; this method only resets and reads the
        // counters and never increments them.
        return PreferenceStore.get(
            0,
            "ad_click_key"
        ) >= RemoteConfigDefaults.retryLimit ||
                PreferenceStore.get(
                    0,
                    "ad_show_key"
                ) >= RemoteConfigDefaults.fetchTimeoutSeconds
    }

    /** 加载广告 */
    @JvmStatic
    fun loadAd(adData: AdData): Job? {
        // Locking on the AdData serializes concurrent callers for the same placement, so at most
        // one load job is launched per placement at a time.
        synchronized(adData) {
            if (adData.id.isEmpty()) return null
            if (isDailyLimitReached()) return null
            if (adData.type == 2) {
                if (adData.isLoaded()) return null
            } else if (adData.isAvailable()) {
                return null
            }
            // A running job is returned instead of starting a second load, so repeated callers can
            // wait on the same one.
            if (adData.job?.isActive == true) return adData.job

            adData.job = adScope.launch(block = AdLoadCoroutine(adData))
            return adData.job
        }
    }

    /** 展示广告 */
    @JvmStatic
    fun showAd(
        adSense: String,
        dramaId: String,
        adData: AdData,
        activity: AppCompatActivity,
        onPrepare: (() -> Any?)?,
        onStatus: (Int) -> Any?,
        onClickResult: (Boolean) -> Any?,
        onShowStart: (Boolean) -> Any?,
        onImpressResult: (Boolean) -> Any?,
        onFinished: (Boolean) -> Any?,
    ) {
        // The selection is held in a Ref so that the handlers built below share the chosen
        // placement with this call.
        val result = Ref.ObjectRef<AdData>()
        result.element = if (adData.isLoaded()) {
            onStatus(if (adData == blueAd) 2 else 1)
            adData
        } else {
            onPrepare?.invoke()
            // The fallback applies only when the requested placement is not blueAd itself, has
            // merge set, and blueAd holds an unexpired ad.
            if (adData.name != blueAd.name && adData.merge && blueAd.isLoaded()) {
                onStatus(2)
                blueAd
            } else {
                onStatus(3)
                null
            }
        }
        // This gate runs after onStatus has already been called. With counter 2, sessionCount 2
        // gives 1 < 2 and ends with onFinished(false); sessionCount 3 gives 2 < 2, which is false,
        // so the call proceeds.
        if (adData.name == orangeAd.name && sessionCount - 1 < RemoteConfigDefaults.counter) {
            onFinished(false)
            return
        }
        val selectedAd = result.element
        if (selectedAd == null) {
            onFinished(false)
            return
        }
        if (isDailyLimitReached()) {
            onFinished(false)
            return
        }

        // Expiry is checked again because time may have passed since the selection. The ad object
        // is cleared from the AdData so the same ad is never shown twice.
        val adObj = if (selectedAd.isLoaded()) {
            val obj = selectedAd.ad
            selectedAd.ad = null
            obj
        } else null
        if (adObj != null) {
            val interstitialAd = adObj as TUInterstitial
            // Handlers go onto the selected AdData, which is blueAd when substituted, while adData
            // is also passed so the handlers know which placement was requested.
            selectedAd.onClick = ClickOrPlayAction(onClickResult, result, adData, 0)
            selectedAd.onClose = LazyViewFactory(0, onFinished)
            selectedAd.onImpress =
                AdShowCallback(onImpressResult, result, adData, adSense, dramaId)
            // This is true when the requested placement's own ad is shown and false for the blueAd
            // substitute.
            onShowStart(selectedAd.name == adData.name)
            interstitialAd.show(activity)
        } else {
            onPrepare?.invoke()
            onFinished(false)
        }
    }
}
