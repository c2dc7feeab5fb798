/*
 * Copies entries from a SharedPreferences store into a key-value store once, then records
 * completion in the target and empties the source. An in-memory flag and the target's persisted
 * flag both end later calls early. System placement keys are skipped and then deleted with the
 * rest when the source is cleared. Keys already in the target keep their value.
 */
package com.torvolia.core.common.cache.store;

import com.torvolia.core.common.cache.CacheManager;

import java.util.Map;
import java.util.Set;

/**
 * Migrates legacy SharedPreferences data into the structured key-value storage.
 */
public final class CacheMigrator {
    private final MigratingCacheStore store;
    private final PrefsCacheStore legacyStore;
    private boolean migrated;

    public CacheMigrator(MigratingCacheStore store, PrefsCacheStore legacyStore) {
        this.store = store;
        this.legacyStore = legacyStore;
    }

    /**
     * Performs one-time migration of all non-system SharedPreference data into the key-value store.
     */
    public final void migrate() {
        if (migrated) {
            return;
        }
        if (store != null && store.isMigrated()) {
            return;
        }

        // Set before the null checks, so a migrator missing either store never retries.
        migrated = true;
        if (legacyStore == null || store == null) {
            return;
        }

        Map<String, ?> allData = legacyStore.getAll2();
        if (allData == null || allData.isEmpty()) {
            store.markMigrated();
            return;
        }

        String prefsName = legacyStore.getPrefsName();
        for (String key : allData.keySet()) {
            CacheManager.getInstance();
            if (CacheManager.isSystemPlacement(key)) {
                continue;
            }
            // Values written to the target before migration ran are newer and win over legacy
            // copies.
            if (!store.contains2(key)) {
                store.put(key, allData.get(key));
            }
        }
        store.markMigrated();
        // Cleared only after the target is marked, so an exception during copying leaves the
        // legacy data in place.
        legacyStore.clear();
    }
}
