package app.events

import app.storage.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Fetches the server config for [task] and applies it; a failed fetch leaves the values in force.
 * The "deepLink" task also keeps the deep-link campaign name the reply names.
 */
class ConfigSyncJob(private val task: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (_, body, code) = EventTracker.api.fetch("${ApiClient.configUrl}?task=$task")
        if (code != 200 || body.isNullOrEmpty()) return
        val json = JSONObject(body)
        NoticeConfigLoader.applyConfig(json)
        if (task == "deepLink") json.optString("deep_cname").takeIf { it.isNotEmpty() }?.let { PreferenceStore.put(it, "deep_cname_key") }
    }
}
