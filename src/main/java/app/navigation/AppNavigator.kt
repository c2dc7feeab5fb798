/*
 * Receives AppsFlyer conversion results and turns a changed af_status into tracking events, and
 * also offers helpers that start the app's activities with their expected extras. Each conversion
 * callback, whether success or failure, first sends the spbezaez1 event. Only a non-empty
 * af_status that differs from the value stored under af_source_key sends spbezaez2, stores the new
 * status and launches EventSendRoutine.sendEventAttrSP on NoticeConfigLoader's scope. The activity
 * helpers only build an Intent and call startActivity on the given context.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.events.EventParams
import app.events.EventSendRoutine
import app.events.EventTracker
import app.events.NoticeConfigLoader
import app.storage.PreferenceStore
import com.appsflyer.AppsFlyerConversionListener
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.ui.activity.GuideActivity
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import kotlinx.coroutines.launch

object AppNavigator : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: Map<String, Any>?) {
        EventTracker.sendBatch(listOf(EventParams("spbezaez1")))
        // Null or empty conversion data stops here after the first event, leaving the stored
        // source unchanged.
        if (data.isNullOrEmpty()) return
        val afStatus = data["af_status"]?.toString() ?: ""//还是为空就不走
        val afSource = PreferenceStore.get("", "af_source_key") as String
        // Because the status is compared with the stored value, the same status delivered again
        // sends nothing more.
        if (afStatus.isNotEmpty() && afSource != afStatus) {
            EventTracker.sendBatch(listOf(EventParams("spbezaez2")))
            PreferenceStore.put(afStatus, "af_source_key")
            // The attribution upload runs in a coroutine, so this callback returns without waiting
            // for it.
            NoticeConfigLoader.scope.launch { EventSendRoutine.sendEventAttrSP() }
        }
    }
    override fun onConversionDataFail(errorMessage: String?) {
        EventTracker.sendBatch(listOf(EventParams("spbezaez1")))
    }
    override fun onAppOpenAttribution(data: Map<String, String>?) {}
    override fun onAttributionFailure(errorMessage: String?) {}

    fun startPlayActivity(
        context: Context, shortPlay: ShortPlay, shortPlayIndex: Int? = 1,
        secondsTime: Int? = 0, canSearch: Boolean = false
    ) {
        // The nullable index and seconds default to 1 and 0 when omitted; an explicit null is
        // passed through as the extra.
        val intent = Intent(context, PlayActivity::class.java).apply {
            putExtra("short_play", shortPlay)
            putExtra("short_play_index", shortPlayIndex)
            putExtra("seconds_time", secondsTime)
            putExtra("can_search_key", canSearch)
        }
        context.startActivity(intent)
    }
    fun startMainActivity(
        context: Context,
        canShowRate: Boolean? = false,
        canShowRecommend: Boolean? = false
    ) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("can_show_rate", canShowRate)
            putExtra("can_show_recommend", canShowRecommend)
        }
        context.startActivity(intent)
    }
    fun startGuideActivity(context: Context, shortPlay: ShortPlay?, qnShortPlay: String, toMain: Boolean) {
        val intent = Intent(context, GuideActivity::class.java).apply {
            // The short_play extra is left out entirely when shortPlay is null, so the receiving
            // activity sees it as absent.
            shortPlay?.let { putExtra("short_play", it) }
            putExtra("qn_short_play", qnShortPlay)
            putExtra("to_main_key", toMain)
        }
        context.startActivity(intent)
    }
    fun startQNPlayActivity(
        context: Context,
        lpData: String,
        shortPlayIndex: Int? = 1,
        secondsTime: Int? = 0
    ) {
        val intent = Intent(context, QNPlayActivity::class.java).apply {
            // The lpData string travels under the same short_play key that PlayActivity uses for a
            // ShortPlay object, and search is always turned off for this screen.
            putExtra("short_play", lpData)
            putExtra("short_play_index", shortPlayIndex)
            putExtra("seconds_time", secondsTime)
            putExtra("can_search_key", false)
        }
        context.startActivity(intent)
    }
}
