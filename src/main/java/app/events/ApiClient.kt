package app.events

import androidx.core.os.bundleOf
import app.device.DeviceIdProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.UUID

class ApiClient(private val client: OkHttpClient) {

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

    fun post(body: RequestBody): Boolean {
        val request = Request.Builder()
            .url("https://events.example/dominant/sprocket")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        return try {
            EventTracker.logEvent(bundleOf(), "shobey1")
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    EventTracker.logEvent(bundleOf(), "shobey2")
                    true
                } else {
                    EventTracker.logEvent(bundleOf("shortas" to "solona"), "shobey3")
                    false
                }
            }
        } catch (t: Throwable) {
            EventTracker.logEvent(bundleOf("shortas" to t.message), "shobey3")
            false
        }
    }
}
