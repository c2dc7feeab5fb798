package app.events

import android.os.Bundle
import androidx.core.os.bundleOf
import app.remoteconfig.RemoteConfigDefaults
import app.report.EventMapper
import app.storage.PreferenceStore
import ads.model.AdData
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysaro.rapid.drama.show.BaseApp
import com.torvolia.core.api.TUAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Currency

/**
 * 顶层事件追踪门面对象，对接远端埋点、Firebase、Facebook Analytics。
 * 提供批量事件上报、上报失败事件入队及广告收入追踪（含累计收入达标上报）。
 */
object EventTracker {

    /**
     * SupervisorJob keeps one failed upload from cancelling the other jobs launched on this shared
     * IO scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val pendingJsons = mutableListOf<JSONObject>()
    private val lock = Any()
    val api by lazy { createApiClient() }

    /** 将上报失败的事件 JSON 入队 */
    fun enqueue(js: JSONObject) {
        // Callers run on IO threads, so every add goes through the same lock.
        synchronized(lock) { pendingJsons.add(js) }
    }

    /** 后台发送事件列表 */
    fun sendBatch(list: ArrayList<app.events.EventParams>) {
        scope.launch { EventUploader(list) }
    }

    // ── Firebase/FB 事件工具 ──

    /** 向 Firebase 上报事件 */
    fun logFirebaseEvent(bundle: Bundle, event: String) {
        // If getInstance throws, the event is silently dropped instead of crashing the caller.
        val firebaseAnalytics = runCatching { FirebaseAnalytics.getInstance(BaseApp.appContext) }.getOrNull()
        firebaseAnalytics?.logEvent(event, bundle)
    }

    // ── 广告收入追踪 ──

    /** 上报广告展示收入到远端埋点 + Firebase + Facebook */
    fun reportAdRevenue(info: TUAdInfo, adData: AdData, adSense: String, dramaId: String) {
        // 远端埋点（JSON 格式，bevy key）
        scope.launch {
            val dly = PreferenceStore.get("", "deep_cname_key")
            val json = EventMapper.buildAnalyticsJson()
            val bevy = JSONObject()
            // Revenue is sent as micro-units, e.g. 0.0025 becomes 2500.0.
            bevy.put("double", info.publisherRevenue * 1000000)
            bevy.put("guest", info.currency)
            bevy.put("hilt", info.networkName)
            bevy.put("linen", "topon")
            bevy.put("halvah", info.topOnPlacementId)
            bevy.put("onrush", adData.name)
            // If reading showId throws, an empty string is stored, so the field is never absent.
            try {
                bevy.put("deuce", info.showId)
            } catch (_: Throwable) {
                bevy.put("deuce", "")
            }
            // Order matters: type 3 beats a deep-link name, which beats adSense. A deep-link value
            // of "NA" counts as none.
            val sense = when {
                adData.type == 3 -> "other_sense"
                dly.isNotEmpty() && dly != "NA" -> "deep_new_enter"
                adSense.isNotEmpty() -> adSense
                else -> "other_sense"
            }
            bevy.put("hershey", sense)
            bevy.put("koran", adData.getAdFormat())
            bevy.put("ashtray", info.ecpmPrecision)
            bevy.put("drama_id", dramaId)
            json.put("bevy", bevy)
            val body = json.toString().toRequestBody()
            val success = api.post(body)
            // On failure the whole request JSON is queued, not just bevy.
            if (!success) {
                enqueue(json)
            }
        }

        // AppsFlyer 收入数据
        val adRevenue = info.publisherRevenue.toDouble()
        val currency = info.currency
        // A null currency makes currency!! throw here, and runCatching swallows it.
        runCatching {
            AppsFlyerLib.getInstance()
            val adRevenueData = AFAdRevenueData(
                info.networkFirmId.toString(),
                MediationNetwork.TOPON,
                currency!!,
                adRevenue
            )
            val params = mutableMapOf<String, String>()
            params["country"] = info.country
            params["ad_unit"] = info.adsourceId
            params["ad_type"] = adData.getAdFormat()
            params["placement"] = info.topOnPlacementId
        }

        // Firebase — 广告展示收入
        val firebaseEvent = bundleOf(
            "currency" to currency,
            "value" to adRevenue,
            "precisionType" to info.ecpmPrecision.toString(),
            "adNetwork" to info.networkName,
            "adFormat" to adData.getAdFormat()
        )
        logFirebaseEvent(firebaseEvent, "Ad_Impression_Revenue")

        // Firebase — GA4 ad_impression
        val ga4AdImpression = bundleOf(
            "ad_platform" to "topon",
            "ad_source" to info.networkName,
            "ad_format" to adData.getAdFormat(),
            "ad_unit_name" to info.networkPlacementId,
            "value" to adRevenue,
            "currency" to (info.currency ?: "USD")
        )
        logFirebaseEvent(ga4AdImpression, "ad_impression")

        // Facebook — 广告展示收入
        runCatching {
            val fbLogger = AppEventsLogger.newLogger(BaseApp.appContext)
            val eventParameters = bundleOf(
                AppEventsConstants.EVENT_PARAM_CURRENCY to "USD"
            )
            fbLogger.logEvent("AdImpression", adRevenue, eventParameters)
        }

        // 累计收入 ≥ 0.01 时触发总广告收入事件
        val preRevenue = PreferenceStore.get(0.0, "uac_ad_revenue_cache_key")
        // Revenue accumulates across calls. For example, a cached 0.006 plus 0.005 gives 0.011,
        // which is reported and resets the cache. A cached 0.004 plus 0.003 gives 0.007, which is
        // only stored.
        val nowRevenue = preRevenue + adRevenue
        if (nowRevenue >= 0.01) {
            val firebaseTotalEvent = bundleOf(
                "currency" to currency,
                "value" to nowRevenue
            )
            logFirebaseEvent(firebaseTotalEvent, "Total_Ads_Revenue_001")

            // 新用户（安装时长在第一档阈值内）广告总收入
            val nowMillis = System.currentTimeMillis()
            val packageManager = BaseApp.appContext.packageManager
            val packageInfo = try {
                packageManager.getPackageInfo(BaseApp.appContext.packageName, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // If package info fails, install time is 0, so the elapsed time is the full epoch
            // millis.
            val isNewUser = nowMillis - (packageInfo?.firstInstallTime ?: 0L) <= RemoteConfigDefaults.newUserPeriod
            if (isNewUser) {
                val firebaseNewUserEvent = bundleOf(
                    "currency" to currency,
                    "value" to nowRevenue
                )
                logFirebaseEvent(firebaseNewUserEvent, "Total_NewAds_Revenue_001")
            }

            // 新用户（安装时长在第二档阈值内）广告总收入
            val nowMillis1 = System.currentTimeMillis()
            val packageManager1 = BaseApp.appContext.packageManager
            val packageInfo1 = try {
                packageManager1.getPackageInfo(BaseApp.appContext.packageName, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val isNextNewUser = nowMillis1 - (packageInfo1?.firstInstallTime ?: 0L) <= RemoteConfigDefaults.newUser2Period
            if (isNextNewUser) {
                val firebaseNext1ADay = bundleOf(
                    "currency" to currency,
                    "value" to nowRevenue
                )
                logFirebaseEvent(firebaseNext1ADay, "Total_New2Ads_Revenue_001")
            }

            // Facebook — 总广告收入
            runCatching {
                val fbLoggerTotal = AppEventsLogger.newLogger(BaseApp.appContext)
                val revenue = BigDecimal(nowRevenue)
                // Currency.getInstance throws on a null or unknown code, and the purchase log is
                // then skipped.
                val currencyObj = Currency.getInstance(currency)
                fbLoggerTotal.logPurchase(revenue, currencyObj)
            }

            // 重置累计收入缓存
            PreferenceStore.put(0.0, "uac_ad_revenue_cache_key")
        } else {
            PreferenceStore.put(nowRevenue, "uac_ad_revenue_cache_key")
        }
    }


}
