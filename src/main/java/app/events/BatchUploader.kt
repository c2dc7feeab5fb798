/*
 * Posts one JSON array of queued events and, only on success, removes those same objects from the
 * shared queue under its lock, so a failed batch stays queued for the next flush.
 */
package app.events

import okhttp3.RequestBody.Companion.toRequestBody

class BatchUploader(private val batch: org.json.JSONArray) {
    fun upload() {
        val apiClient = EventTracker.api
        val requestBody = batch.toString().toRequestBody()
        val success = apiClient.post(requestBody)
        if (success) {
            synchronized(EventTracker.lock) {
                for (i in 0 until batch.length()) {
                    EventTracker.queue.remove(batch.getJSONObject(i))
                }
            }
        }
    }
}
