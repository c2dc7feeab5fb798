/*
 * Reads and writes typed preference values through one lazily created MMKV instance, choosing the
 * accessor by the runtime type of the supplied default or value.
 */
package app.storage

import com.tencent.mmkv.MMKV
import app.events.SingletonFactory

object PreferenceStore {

    /**
     * The instance is created on the first read or write, and the NONE mode means that creation is
     * not synchronized across threads.
     */
    private val lazyMmkv = lazy(LazyThreadSafetyMode.NONE, SingletonFactory(1))

    fun read(default: Any?, key: String): Any? {
        val mmkv = lazyMmkv.value as MMKV

        // Null and any type outside these six are never looked up, so the default comes back
        // unchanged.
        return when (default) {
            is Int -> mmkv.d(default, key)
            is Long -> mmkv.e(default, key)
            is Float -> mmkv.c(default, key)
            is Double -> mmkv.b(key, default)
            is Boolean -> mmkv.a(key, default)
            is String -> mmkv.f(key, default)
            else -> default
        }
    }

    fun write(value: Any?, key: String) {
        val mmkv = lazyMmkv.value as MMKV

        // Null and unsupported types fall through without storing anything.
        when (value) {
            is Int -> mmkv.i(value, key)
            is Long -> mmkv.j(value, key)
            is Float -> mmkv.h(value, key)
            is Double -> mmkv.k(key, value)
            is Boolean -> mmkv.m(key, value)
            is String -> mmkv.l(key, value)
        }
    }

}
