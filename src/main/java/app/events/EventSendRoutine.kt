package app.events

import app.storage.PreferenceStore

/** Reports the attribution the app holds (conversion status, install referrer) and asks again for its deep link. */
object EventSendRoutine {
    suspend fun sendEventAttrSP() {
        val attributes = mapOf(
            "af_status" to PreferenceStore.get("", "af_source_key"),
            "install_referrer" to PreferenceStore.get("", "install_referrer_key")
        )
        EventTracker.sendBatch(listOf(EventParams("attr_sp", attributes, androidx.core.os.bundleOf())))
        NoticeConfigLoader.launchSafely("deepLink")
    }
}
