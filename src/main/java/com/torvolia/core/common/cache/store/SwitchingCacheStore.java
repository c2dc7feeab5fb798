package com.torvolia.core.common.cache.store;

import com.torvolia.core.common.cache.CacheConfig;
import com.torvolia.core.common.cache.CacheManager;
import com.torvolia.core.common.cache.CacheStore;

import java.util.Map;

/**
 * Switching delegate between legacy SharedPreferences and structured key-value storage.
 *
 * <p>System placement keys of the SDK store are kept in a shared key-value store.
 * In mode 1, writes go to the key-value storage and the other operations use it
 * once it is migrated; otherwise they use SharedPreferences. In mode 0, reads use
 * SharedPreferences only.</p>
 */
public class SwitchingCacheStore implements CacheStore {

    private static final String TAG = "oo";
    private final CacheConfig config;
    private String name;
    private int mode;

    private MigratingCacheStore migratingStore;
    private PrefsCacheStore prefsStore;
    private CacheMigrator migrator;

    public SwitchingCacheStore(CacheConfig cacheConfig) {
        config = cacheConfig;
        name = cacheConfig.getName();
        mode = cacheConfig.getMode();
        migratingStore = CacheStoreFactory.createMigratingStore(cacheConfig);
        prefsStore = CacheStoreFactory.createLegacyStore(cacheConfig);
        migrator = new CacheMigrator(migratingStore, prefsStore);
        cacheConfig.getType();
    }

    private MigratingCacheStore openTkvStore(int type) {
        final CacheConfig config = new CacheConfig.Builder()
                .setContext(this.config.getContext())
                .setName("torvolia_place_data_tkv")
                .setMode(this.config.getMode())
                .setType(type)
                .build();
        return CacheStoreFactory.createMigratingStore(config);
    }

    private void updateConfig(CacheConfig config) {
        this.name = config.getName();
        this.mode = config.getMode();
        this.migratingStore = CacheStoreFactory.createMigratingStore(config);
        this.prefsStore = CacheStoreFactory.createLegacyStore(config);
        this.migrator = new CacheMigrator(migratingStore, prefsStore);
    }

    private MigratingCacheStore currentTkvStore() {
        return config != null ? openTkvStore(config.getType()) : null;
    }

    private <V> void putInTkv(String key, V value, int flags) {
        MigratingCacheStore store = currentTkvStore();
        if (store != null) {
            store.putWithFlag(key, value, flags);
        }
    }

    private <V> V getFromTkv(String key, V defValue) {
        MigratingCacheStore store = currentTkvStore();
        return store != null ? store.get(key, defValue) : defValue;
    }

    private boolean shouldUseTkv(String key) {
        CacheManager.getInstance();
        return CacheManager.isSystemPlacement(key)
            && "torvolia_sdk".equals(name);
    }

    private void removeFromTkv(String key) {
        MigratingCacheStore store = currentTkvStore();
        if (store != null) {
            store.remove(key);
        }
    }

    private boolean containsInTkv(String key) {
        MigratingCacheStore store = currentTkvStore();
        return store != null && store.contains2(key);
    }

    /**
     * Reads a value.
     *
     * <p>In mode 0 only SharedPreferences is consulted. Otherwise the key-value
     * storage is checked first; if it returns the default (or null) and the store
     * has not yet been migrated, the legacy SharedPreferences file is read instead.</p>
     */
    @Override
    public final <V> V get(String key, V defaultV) {
        if (shouldUseTkv(key)) {
            return getFromTkv(key, defaultV);
        }
        if (mode == 0 && prefsStore != null) {
            return prefsStore.get(key, defaultV);
        }
        if (migratingStore == null) {
            return defaultV;
        }
        V stored = migratingStore.get(key, defaultV);
        if ((stored == null || stored == defaultV) && !migratingStore.isMigrated()) {
            return prefsStore != null ? prefsStore.get(key, defaultV) : null;
        }
        return stored;
    }

    @Override
    public final void clear() {
        if (mode == 1 && migratingStore != null && migratingStore.isMigrated()) {
            migratingStore.clear();
            return;
        }
        if (prefsStore != null) {
            prefsStore.clear();
        }
    }

    @Override
    public final void remove(String key) {
        if (shouldUseTkv(key)) {
            removeFromTkv(key);
            return;
        }
        if (mode == 1 && migratingStore != null) {
            migratingStore.remove(key);
            if (migratingStore.isMigrated()) {
                return;
            }
        }
        if (prefsStore != null) {
            prefsStore.remove(key);
        }
    }

    /**
     * Triggers a one-time batch migration of all non-system entries from
     * legacy SharedPreferences into the key-value storage.
     * This is a no-op unless the mode is 1.
     */
    public final void migrate() {
        if (migrator != null && mode == 1) {
            migrator.migrate();
        }
    }

    @Override
    public final Map<String, Object> getAll2() {
        if (mode == 1 && migratingStore != null && migratingStore.isMigrated()) {
            CacheStore primary = migratingStore;
            return ((CacheStore) primary).getAll2();
        }
        if (prefsStore != null) {
            return prefsStore.getAll2();
        }
        return null;
    }

    /**
     * Writes a value.
     *
     * <p>In mode 1 writes go to the key-value storage, otherwise to SharedPreferences.</p>
     */
    @Override
    public final <V> void put(final String key, final V value) {
        putWithFlag(key, value, 0);
    }

    @Override
    public final <V> void putWithFlag(final String key, final V value, final int flags) {
        if (shouldUseTkv(key)) {
            putInTkv(key, value, flags);
            return;
        }
        if (mode == 1 && migratingStore != null) {
            migratingStore.putWithFlag(key, value, flags);
            return;
        }
        if (prefsStore != null) {
            prefsStore.putWithFlag(key, value, flags);
        }
    }

    @Override
    public final boolean contains2(String key) {
        if (shouldUseTkv(key)) {
            return containsInTkv(key);
        }
        if (mode == 1 && migratingStore != null && migratingStore.isMigrated()) {
            return migratingStore.contains2(key);
        }
        return prefsStore != null && prefsStore.contains2(key);
    }
}
