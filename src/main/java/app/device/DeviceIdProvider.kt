package app.device

import app.storage.PreferenceStore
import java.util.UUID

/** The app's device id: a random UUID created on first use and kept in the preferences. */
object DeviceIdProvider {
    private var deviceId: String? = null

    /** True when the id was read back from an earlier run rather than created by this one. */
    private var restored = false

    @JvmStatic
    @Synchronized
    fun getDeviceId(): String {
        deviceId?.let { return it }
        val stored = PreferenceStore.get("", "device_id_key")
        restored = stored.isNotEmpty()
        val id = stored.ifEmpty { UUID.randomUUID().toString().also { PreferenceStore.put(it, "device_id_key") } }
        deviceId = id
        return id
    }

    fun isFlagEnabled(): Boolean {
        getDeviceId()
        return restored
    }
}
