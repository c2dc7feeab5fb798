/*
 * Sends one first_open event, retrying after a fixed pause until a post succeeds or the scope is
 * cancelled, then records the success in preference storage.
 */
package app.events

import app.util.DramaShowUtils
import app.storage.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.RequestBody.Companion.toRequestBody

class FirstOpenReporter(private val scope: CoroutineScope) {

    suspend fun run() {
        val payload = DramaShowUtils.buildRequestJson(EventParams(name = "first_open")).toString()
        var sent = false
        while (scope.isActive && !sent) {
            // The payload string is built once; each attempt makes a new request body from it.
            val success = EventTracker.api.post(payload.toRequestBody())
            if (success) {
                PreferenceStore.put(true, "first_open_key")
                sent = true
            } else {
                delay(4_304L)
            }
        }
    }
}
