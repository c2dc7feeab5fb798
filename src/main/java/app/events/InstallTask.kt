package app.events

import android.os.Build
import android.webkit.WebSettings
import app.report.EventMapper
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.BaseApp
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/** 上报安装信息：构建指纹、UA 及首次安装/最近更新时间 */
fun EventTracker.installTask() = scope.launch {
    val json = EventMapper.buildAnalyticsJson()
    val orug = org.json.JSONObject()
    orug.put("altar", "build/${Build.ID}")
    // Falls back to an empty string if the WebView user agent can't be read.
    orug.put("wayside", runCatching { WebSettings.getDefaultUserAgent(BaseApp.appContext) }.getOrDefault(""))
    orug.put("zurich", "prorogue")
    // These four fields each take a separate clock read, so they may differ by a millisecond.
    orug.put("silicide", System.currentTimeMillis())
    orug.put("cultural", System.currentTimeMillis())
    orug.put("ark", System.currentTimeMillis())
    orug.put("swig", System.currentTimeMillis())
    run {
        val packageManager = BaseApp.appContext.packageManager
        val packageInfo = try {
            packageManager.getPackageInfo(BaseApp.appContext.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val firstInstallTime = packageInfo?.firstInstallTime ?: 0L
        // Sent in seconds. It is 0 if package info can't be read.
        orug.put("support", firstInstallTime / 1000)
    }
    run {
        val packageManager = BaseApp.appContext.packageManager
        val packageInfo = try {
            packageManager.getPackageInfo(BaseApp.appContext.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val lastUpdateTime = packageInfo?.lastUpdateTime ?: 0L
        orug.put("shortish", lastUpdateTime / 1000)
    }
    json.put("louse", orug)
    val body = json.toString().toRequestBody()
    val success = api.post(body)
    if (!success) {
        enqueue(json)
    } else {
        // The flag is set only after a successful post. A failed post is queued without setting
        // it.
        PreferenceStore.put(true, "install_key")
    }
}
