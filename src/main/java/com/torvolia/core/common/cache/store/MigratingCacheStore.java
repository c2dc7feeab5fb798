/*
 * Adapts a KeyValueStorage, built from a config's context and name, to the CacheStore contract,
 * choosing the typed accessor from the runtime class of the default or value. Config type 1
 * selects apply and type 2 selects commit on the storage builder. After each write, flushStorage
 * reads the storage's write mode back and calls the matching flush. A migrated flag persisted
 * under is_migrated is read at construction and set by markMigrated. Names ending in tkv count as
 * migrated from the start. Exceptions inside get and putWithFlag are caught and discarded.
 */
package com.torvolia.core.common.cache.store;

import android.text.TextUtils;

import com.torvolia.core.common.cache.CacheConfig;
import com.torvolia.core.common.cache.CacheStore;
import com.torvolia.core.common.cache.storage.ExtendedStorage;
import com.torvolia.core.common.cache.storage.KeyValueStorage;

import java.util.Map;

/**
 * Key-value cache store with legacy migration support.
 */
public class MigratingCacheStore implements CacheStore {

    private static final String TAG = "n";
    private final KeyValueStorage storage;
    private final String cacheName;
    private boolean migrated;

    public MigratingCacheStore(CacheConfig cacheConfig) {
        KeyValueStorage.Builder builder = new KeyValueStorage.Builder(cacheConfig.getContext(), cacheConfig.getName());
        int type = cacheConfig.getType();
        if (type == 1) {
            builder.useApply();
        } else if (type == 2) {
            builder.useCommit();
        }
        storage = builder.build();
        cacheName = cacheConfig.getName();
        // Names ending in tkv, such as torvolia_place_data_tkv opened by SwitchingCacheStore, skip
        // the persisted lookup and report migrated at once.
        if(cacheName.endsWith("tkv")){
            migrated = true;
        } else {
            // Otherwise the flag written by markMigrated decides; a store that never ran migration
            // reads false.
            migrated = storage.getBoolean("is_migrated", false);
        }
    }

    private static KeyValueStorage createStorage(CacheConfig cacheConfig) {
        KeyValueStorage.Builder builder = new KeyValueStorage.Builder(cacheConfig.getContext(), cacheConfig.getName());
        int type = cacheConfig.getType();
        if (type == 1) {
            builder.useApply();
        } else if (type == 2) {
            builder.useCommit();
        }
        return builder.build();
    }

    private void flushStorage() {
        if (storage == null) {
            return;
        }
        // Mode 1 applies and mode 2 commits; any other mode calls neither.
        int mode = storage.getWriteMode();
        if (mode == 1) {
            storage.apply();
        } else if (mode == 2) {
            storage.commit();
        }
    }

    @Override
    public final <V> V get(String key, V defaultV) {
        // An empty key, null default or null storage returns the default unchanged. The default's
        // class picks the getter, so get(k, 0) reads an int and get(k, 0L) reads a long.
        if (!TextUtils.isEmpty(key) && defaultV != null && storage != null) {
            try {
                if (defaultV instanceof String) {
                    defaultV = (V) storage.getString(key, (String) defaultV);
                } else if (defaultV instanceof Integer) {
                    int defInt = (Integer) defaultV;
                    defaultV = (V) Integer.valueOf(storage.getInt(key, defInt));
                } else if (defaultV instanceof Long) {
                    long defLong = (Long) defaultV;
                    defaultV = (V) Long.valueOf(storage.getLong(key, defLong));
                } else if (defaultV instanceof Double) {
                    double defDbl = (Double) defaultV;
                    // Doubles need getDouble from ExtendedStorage; any exception here leaves the
                    // caller's default as the result.
                    defaultV = (V) Double.valueOf(((ExtendedStorage) storage).getDouble(key, defDbl));
                } else if (defaultV instanceof Float) {
                    float defFloat = (Float) defaultV;
                    defaultV = (V) Float.valueOf(storage.getFloat(key, defFloat));
                } else if (defaultV instanceof Boolean) {
                    boolean defBool = ((Boolean) defaultV).booleanValue();
                    defaultV = (V) Boolean.valueOf(storage.getBoolean(key, defBool));
                } else {
                    // Defaults of other classes fetch the raw stored object, which may be null
                    // even though a non-null default was passed.
                    defaultV = (V) storage.getObject(key);
                }
            } catch (Throwable e) {
                // The assignment never ran when an exception was thrown, so the caller's original
                // default is returned.
                e.getMessage();
            }
        }
        return defaultV;
    }

    @Override
    public final void clear() {
        if (storage != null) {
            storage.clear();
        }
    }

    @Override
    public final void remove(String key) {
        if (storage != null) {
            storage.remove(key);
        }
    }

    public final boolean isMigrated() {
        return migrated;
    }

    @Override
    public final Map<String, Object> getAll2() {
        if (storage != null) {
            return storage.getAll();
        }
        return null;
    }

    @Override
    public final <V> void put(final String key, final V value) {
        putWithFlag(key, value, 0);
    }

    @Override
    public final <V> void putWithFlag(final String key, final V value, final int flags) {
        // Each value is turned into a string and parsed back to its own type. Values of other
        // classes write nothing but still reach flushStorage.
        if (!TextUtils.isEmpty(key) && value != null && storage != null) {
            try {
                String stringValue = value.toString();
                if (value instanceof String) {
                    storage.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    storage.putInt(key, Integer.parseInt(stringValue));
                } else if (value instanceof Long) {
                    storage.putLong(key, Long.parseLong(stringValue));
                } else if (value instanceof Double) {
                    storage.putDouble(key, Double.parseDouble(stringValue));
                } else if (value instanceof Float) {
                    storage.putFloat(key, Float.parseFloat(stringValue));
                } else if (value instanceof Boolean) {
                    storage.putBoolean(key, Boolean.parseBoolean(stringValue));
                }
                flushStorage();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    @Override
    public final boolean contains2(String key) {
        // False when the storage is missing, whatever the key.
        return storage != null && storage.contains(key);
    }

    /**
     * Marks this store as migrated and persists the flag.
     */
    public final void markMigrated() {
        // The in-memory flag is set first, so isMigrated turns true even when the storage is null
        // and nothing is persisted.
        migrated = true;
        if (storage != null) {
            storage.putBoolean("is_migrated", true);
            flushStorage();
        }
    }
}
