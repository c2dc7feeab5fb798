/*
 * Wraps an OkHttp client for the event code's two network calls: a GET that returns a response
 * header, the body and a status code, and a POST of a prepared body to the collector address. Both
 * calls run through Firebase Performance's OkHttp wrapper and turn any thrown error into a return
 * value instead of letting it escape, so the uploaders only need post's Boolean.
 */
package app.events

import androidx.core.os.bundleOf
import app.device.DeviceIdProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.UUID

class ApiClient(private val client: OkHttpClient) {

    /**
     * Both settings are read from system properties on every access, so a property set later
     * applies to the next request.
     */
    companion object {
        /** Where events are posted: a setting (runs and tests point it at the local server's collector). */
        val collectorUrl: String
            get() = System.getProperty("event.collector.url", "https://events.example/dominant/sprocket")

        /** Where the server config is fetched from: a setting, pointing at the local server in runs and tests. */
        val configUrl: String
            get() = System.getProperty("config.url", "http://127.0.0.1:8090/config")
    }

    /**
     * Returns (header value, body, code): the header and body only on a 2xx response, where the
     * code is fixed at 200 even for other 2xx codes; the real status on other responses; and 504
     * when the call throws.
     */
    fun fetch(url: String): Triple<String?, String?, Int?> {
        val request = Request.Builder()
            .url(url)
            .get()
            .header("Content-Type", "application/json")
            .header("X-Pcha", "com.example.app")
            .header("X-Dred-Ipub", DeviceIdProvider.getDeviceId())
            .header("X-Rche-Ipub", UUID.randomUUID().toString())
            .header("X-Dturn-Ipub", DeviceIdProvider.getDeviceId())
            .header("X-Dred-Ttoda", "ANDROID")
            .header("X-Crub-Venv", "V2")
            .header("X-Trow", System.currentTimeMillis().toString())
            .build()

        return try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    Triple(
                        response.header("X-Ecaus-Kinc"),
                        response.body?.string().orEmpty(),
                        200
                    )
                } else {
                    Triple(null, null, response.code)
                }
            }
        } catch (_: Throwable) {
            Triple(null, null, 504)
        }
    }

    /**
     * Logs a Firebase event before sending and another for the outcome; a non-2xx reply and a
     * thrown error both return false under the same failure event, with a fixed value or the error
     * message.
     */
    fun post(body: RequestBody): Boolean {
        val request = Request.Builder()
            .url(collectorUrl)
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        return try {
            EventTracker.logFirebaseEvent(bundleOf(), "shobey1")
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    EventTracker.logFirebaseEvent(bundleOf(), "shobey2")
                    true
                } else {
                    EventTracker.logFirebaseEvent(bundleOf("shortas" to "solona"), "shobey3")
                    false
                }
            }
        } catch (t: Throwable) {
            EventTracker.logFirebaseEvent(bundleOf("shortas" to t.message), "shobey3")
            false
        }
    }
}
