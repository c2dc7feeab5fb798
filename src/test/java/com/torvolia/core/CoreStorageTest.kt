package com.torvolia.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torvolia.core.common.cache.CacheConfig
import com.torvolia.core.common.cache.CacheManager
import com.torvolia.core.common.cache.store.CacheStoreFactory
import com.torvolia.core.common.cache.store.SwitchingCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreStorageTest {
    @Test
    fun storesMigrateLegacyPreferencesKeepTypesAndRouteSystemPlacementKeysApart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Fresh stores over this test's application (CacheManager keeps its stores for the process).
        fun storeOf(name: String) = CacheStoreFactory.createStore(
            CacheConfig.Builder().setContext(app).setName(name).setMode(CacheManager.MODE_MIGRATE).build()) as SwitchingCacheStore
        val legacy = app.getSharedPreferences("core_test_store", 0)
        legacy.edit().putString("legacy_key", "old").putInt("legacy_count", 4).commit()
        val store = storeOf("core_test_store")
        store.migrate()

        assertEquals(listOf<Any>("old", 4), listOf(store.get("legacy_key", ""), store.get("legacy_count", 0)))
        assertFalse(legacy.contains("legacy_key"))
        store.put("d", 0.25)
        store.put("b", true)
        store.put("l", 7L)
        assertEquals(listOf<Any>(0.25, true, 7L, "none"), listOf(store.get("d", 0.0), store.get("b", false), store.get("l", 0L), store.get("absent", "none")))

        val sdk = storeOf("torvolia_sdk")
        sdk.put("p1PL_SY", "{strategy}")
        assertEquals("{strategy}", sdk.get("p1PL_SY", ""))
        assertFalse(app.getSharedPreferences("torvolia_sdk", 0).contains("p1PL_SY"))
        assertFalse(app.getSharedPreferences("torvolia_sdk.kv", 0).contains("p1PL_SY"))
    }
}
