/*
 * Hands out one cache store per storage name from a process-wide singleton, creating each store
 * lazily and keeping it in a concurrent map. resolveStore swaps an Activity context for its
 * application context, then uses a double-checked lock on the map so concurrent first requests for
 * a name build a single store. New stores come from CacheStoreFactory.createStore with mode 1 and
 * type 0, and preloadStores resolves a fixed list of names and runs the one-time migration on
 * each. A static suffix test classifies placement IDs as system placements.
 */
package com.torvolia.core.common.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.common.cache.store.CacheStoreFactory;
import com.torvolia.core.common.cache.store.NoOpCacheStore;
import com.torvolia.core.common.cache.store.SwitchingCacheStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of cache stores, keyed by storage name.
 */
public class CacheManager {

    /**
     * createStore passes MODE_DEFAULT as the config's type and MODE_MIGRATE as its mode.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MIGRATE = 1;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CacheManager instance;

    /**
     * Entries are only ever added, so a name keeps the same store for the life of the process,
     * even when later callers pass a different context.
     */
    private final Map<String, CacheStore> storeCache = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    /**
     * Determines whether the identifier does not indicate a system placement.
     *
     * @param placementId The placement identifier.
     * @return {@code true} if the placement is not considered system-level.
     */
    private static boolean isNotSystemPlacement(String placementId) {
        return ! isSystemPlacement(placementId);
    }

    private CacheStore resolveStore(Context context, String storageKey) {
        // Null context or empty key gets a fresh no-op store that is not cached: reads return the
        // caller's default and writes are dropped.
        if (context == null || TextUtils.isEmpty(storageKey)) {
            return new NoOpCacheStore();
        }

        // Activities are replaced by their application context so a cached store does not keep a
        // short-lived Activity reachable; other context types are used as given.
        Context appContext = context instanceof Activity ? context.getApplicationContext() : context;
        CacheStore cacheStore = storeCache.get(storageKey);
        if (cacheStore == null) {
            // Second lookup under the lock: if two threads both miss outside it, the first to lock
            // creates the store and the second finds it, so neither overwrites the other.
            synchronized (storeCache) {
                cacheStore = storeCache.get(storageKey);
                if (cacheStore == null) {
                    cacheStore = createStore(appContext, storageKey);
                    storeCache.put(storageKey, cacheStore);
                }
            }
        }
        return cacheStore;
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves all known cache stores and triggers migration on each.
     */
    public final void preloadStores(Context context) {
        String[] storeNames = {
            "torvolia_sdk",
            "torvolia_uservalue",
            "torvolia_placement_load",
            "torvolia_onlineapi_file",
            "torvolia_network_init_data",
            "thinkupadx_file",
            "thinkupown_offerid_impression",
            "torvolia_placement_strategy_update_check",
            "torvolia_wt_cache_info",
            "torvolia_wf_first_load",
            "torvolia_proverb_price",
            "torvolia_last_b_rec",
            "torvolia_adx_rpr",
            "torvolia_app_pl_cl_retry"
        };
        for (String name : storeNames) {
            CacheStore store = resolveStore(context, name);
            // createStore yields a SwitchingCacheStore for any non-null config, and migrate runs
            // only because these configs carry mode 1.
            if (store instanceof SwitchingCacheStore) {
                ((SwitchingCacheStore) store).migrate();
            }
        }
    }

    /**
     * Determines whether the given placement has a system-level suffix.
     *
     * @param placementId The placement identifier.
     * @return {@code true} if the placement is considered system-level.
     */
    public static boolean isSystemPlacement(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }
        // Example: "abcPL_SY" and "xPL_SY_COLD_START" match; "PL_SYX" and null do not.
        return placementId.endsWith("PL_SY_COLD_START")
            || placementId.endsWith("PL_SY");
    }

    /**
     * Type 0 sets neither apply nor commit on the key-value builder. Mode 1 enables migration,
     * except for exc_log, whose mode the builder resets to 0.
     */
    private static CacheStore createStore(Context context, String storageKey) {
        final CacheConfig config = new CacheConfig.Builder()
                .setContext(context)
                .setName(storageKey)
                .setType(MODE_DEFAULT)
                .setMode(MODE_MIGRATE)
                .build();
        return CacheStoreFactory.createStore(config);
    }

    public final CacheStore getStore(Context context, String storageKey) {
        return resolveStore(context, storageKey);
    }

    public final CacheStore findStore(Context context, String storageKey) {
        return resolveStore(context, storageKey);
    }
}
