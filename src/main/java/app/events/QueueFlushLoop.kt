/*
 * After a 15-second start delay, copies the shared queue every 40 seconds and launches an upload
 * of the copy on the tracker's scope. Events leave the queue only when BatchUploader's post
 * succeeds.
 */
package app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class QueueFlushLoop(private val scope: CoroutineScope) {

    suspend fun run() {
        delay(15_000L)
        while (scope.isActive) {
            val snapshot: List<org.json.JSONArray>
            // Copy the pending events into JSON arrays while holding the lock.
            synchronized(EventTracker.lock) {
                // listOf wraps the whole queue as a single chunk, so each pass yields exactly one
                // batch holding every queued event; an empty queue still yields one empty batch.
                snapshot = listOf(EventTracker.queue).map { chunk ->
                    org.json.JSONArray().apply { for (item in chunk) put(item) }
                }
            }
            for (batch in snapshot) {
                // The upload is launched and not awaited, so the 40-second delay starts without
                // waiting for the post to finish.
                EventTracker.scope.launch {
                    BatchUploader(batch).upload()
                }
            }
            delay(40.seconds)
        }
    }
}
