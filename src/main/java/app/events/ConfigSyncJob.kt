package app.events

import app.storage.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Fetches the server config for [task] and applies it; a failed fetch leaves the values in force.
 * The "deepLink" task instead keeps the deep link the reply names: its campaign name and the drama
 * that WelcomeActivity then opens.
 */
class ConfigSyncJob(private val task: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (_, body, code) = EventTracker.api.fetch("${ApiClient.configUrl}?task=$task")
        if (code != 200 || body.isNullOrEmpty()) return
        val json = JSONObject(body)
        if (task != "deepLink") return NoticeConfigLoader.applyConfig(json)
        json.optString("deep_cname").takeIf { it.isNotEmpty() }?.let { PreferenceStore.put(it, "deep_cname_key") }
        json.optJSONObject("deep_short")?.let {
            PreferenceStore.put(it.toString(), "deep_short_key")
            PreferenceStore.put(true, "show_deep_short_key")
        }
    }
}
