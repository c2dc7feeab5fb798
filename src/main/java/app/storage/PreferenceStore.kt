/*
 * Reads and writes typed preference values through one lazily created MMKV instance, choosing the
 * accessor by the runtime type of the supplied default or value.
 */
package app.storage

import com.tencent.mmkv.MMKV

object PreferenceStore {

    /**
     * The instance is created on the first read or write, and the NONE mode means that creation is
     * not synchronized across threads.
     */
    private val lazyMmkv = lazy(LazyThreadSafetyMode.NONE) { MMKV.defaultMMKV() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(default: T, key: String): T {
        val mmkv = lazyMmkv.value as MMKV

        // Null and any type outside these six are never looked up, so the default comes back
        // unchanged.
        return when (default) {
            is Int -> mmkv.decodeInt(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            is Double -> mmkv.decodeDouble(key, default)
            is Boolean -> mmkv.decodeBool(key, default)
            is String -> mmkv.decodeString(key, default)
            else -> default
        } as T
    }

    @JvmStatic
    fun put(value: Any?, key: String) {
        val mmkv = lazyMmkv.value as MMKV

        // Null and unsupported types fall through without storing anything.
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
        }
    }

}
