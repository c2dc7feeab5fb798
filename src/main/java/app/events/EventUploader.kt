package app.events

import app.json.EventMapper
import okhttp3.RequestBody.Companion.toRequestBody

class EventUploader(private val events: ArrayList<EventParams>) {

    fun upload() {
        if (events.isEmpty()) return

        val jsonList = ArrayList<org.json.JSONObject>()
        val jsonArray = org.json.JSONArray()
        for (event in events) {
            val json = EventMapper.toJson(event)
            jsonList.add(json)
            jsonArray.put(json)
            if (event.name != "session_start") {
                EventTracker.logEvent(event.bundle, event.name)
            }
        }
        if (jsonArray.length() <= 0) return

        val apiClient = EventTracker.apiClient()
        val requestBody = jsonArray.toString().toRequestBody()
        val success = apiClient.post(requestBody)
        if (!success) {
            synchronized(EventTracker.lock) {
                EventTracker.queue.addAll(jsonList)
            }
        }
    }
}
