/*
 * Turns a list of events into JSON, logs each one to Firebase and posts them all as one array; if
 * the post fails, the built objects are appended to the shared queue for the flush loop to retry.
 */
package app.events

import app.util.DramaShowUtils
import okhttp3.RequestBody.Companion.toRequestBody

class EventUploader(private val events: List<EventParams>) {

    fun upload() {
        if (events.isEmpty()) return

        val jsonList = ArrayList<org.json.JSONObject>()
        val jsonArray = org.json.JSONArray()
        for (event in events) {
            val json = DramaShowUtils.buildRequestJson(event)
            jsonList.add(json)
            jsonArray.put(json)
            // session_start is still sent to the collector but not logged to Firebase.
            if (event.name != "session_start") {
                EventTracker.logFirebaseEvent(event.bundle, event.name)
            }
        }
        if (jsonArray.length() <= 0) return

        val apiClient = EventTracker.api
        val requestBody = jsonArray.toString().toRequestBody()
        val success = apiClient.post(requestBody)
        if (!success) {
            synchronized(EventTracker.lock) {
                EventTracker.queue.addAll(jsonList)
            }
        }
    }
}
