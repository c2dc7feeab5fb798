/*
 * Posts the base analytics JSON with "bend" set to "skinny" once. If the post fails, the payload
 * goes into the queue.
 */
package app.events

import app.util.DramaShowUtils
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

fun EventTracker.pingJob() = scope.launch {
    val json = DramaShowUtils.buildAnalyticsJson()
    json.put("bend", "skinny")
    val body = json.toString().toRequestBody()
    val success = api.post(body)
    if (!success) {
        enqueue(json)
    }
}
