package app.referrer

import app.storage.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.sysaro.rapid.drama.show.BaseApp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/** Reads the install referrer from the store's service and keeps it; null when the service is absent. */
class ReferrerFetcher {
    suspend fun fetchReferrer(): ReferrerDetails? {
        val client = InstallReferrerClient.newBuilder(BaseApp.appContext).build()
        val details = runCatching {
            withTimeoutOrNull(10_000L) {
                suspendCancellableCoroutine<ReferrerDetails?> { cont ->
                    cont.invokeOnCancellation { client.endConnection() }
                    client.startConnection(object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                ReferrerCallback(cont, this@ReferrerFetcher, client).invoke(client.installReferrer)
                            } else {
                                if (cont.isActive) cont.resume(null)
                                client.endConnection()
                            }
                        }

                        override fun onInstallReferrerServiceDisconnected() {
                            if (cont.isActive) cont.resume(null)
                            client.endConnection()
                        }
                    })
                }
            }
        }.getOrNull()
        details?.installReferrer?.let { PreferenceStore.put(it, "install_referrer_key") }
        return details
    }
}
