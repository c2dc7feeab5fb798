/*
 * Wraps a named SharedPreferences file, opened in MODE_PRIVATE from the config's context on each
 * call, behind the CacheStore contract. Reads pick the typed getter from the runtime class of the
 * default; writes pick the typed putter from the value's class, then apply or commit according to
 * the flags. A missing context or name makes every operation do nothing and return the default,
 * null or false. Exceptions thrown inside are caught and discarded. CacheMigrator uses this store
 * as the legacy source it copies from and then clears.
 */
package com.torvolia.core.common.cache.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torvolia.core.common.cache.CacheConfig;
import com.torvolia.core.common.cache.CacheStore;

import java.util.Map;

/**
 * SharedPreferences-backed cache store with typed accessors and optional commit semantics.
 */
public class PrefsCacheStore implements CacheStore {

    private static final String TAG = "om";
    private final Context context;
    private final String prefsName;

    /**
     * Only the context and file name are kept; the preferences object is fetched by name on every
     * access.
     */
    public PrefsCacheStore(CacheConfig cacheConfig) {
        context = cacheConfig.getContext();
        prefsName = cacheConfig.getName();
    }

    /**
     * Flag 2 means commit, which writes synchronously. Any other value, including the 0 that put
     * passes, means apply, which queues the disk write.
     */
    private static boolean shouldApply(int flags) {
        return flags != 2;
    }

    @Override
    public final <V> V get(String key, V defaultV) {
        // SharedPreferences throws ClassCastException when the stored type differs from the
        // requested one; the catch then returns the caller's default.
        if (context != null && !TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(key) && defaultV != null) {
            try {
                SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                if (defaultV instanceof String) {
                    defaultV = (V) sp.getString(key, (String) defaultV);
                } else if (defaultV instanceof Integer) {
                    defaultV = (V) Integer.valueOf(sp.getInt(key, (Integer) defaultV));
                } else if (defaultV instanceof Long) {
                    defaultV = (V) Long.valueOf(sp.getLong(key, (Long) defaultV));
                } else if (defaultV instanceof Double) {
                    // Doubles are kept as floats. The default is narrowed through its string, so
                    // 0.1 becomes 0.1f, and the value read back is widened to about 0.10000000149.
                    float floatV =
                        sp.getFloat(key, Float.parseFloat(defaultV.toString()));
                    defaultV = (V) Double.valueOf(floatV);
                } else if (defaultV instanceof Float) {
                    defaultV = (V) Float.valueOf(sp.getFloat(key, (Float) defaultV));
                } else if (defaultV instanceof Boolean) {
                    defaultV = (V) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultV));
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        // Defaults of any class outside the six handled ones come back unchanged, with no lookup.
        return defaultV;
    }

    @Override
    public final void clear() {
        if (context == null || TextUtils.isEmpty(prefsName)) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.clear();
            // clear and remove use apply regardless of any flag, so the file is updated
            // asynchronously.
            editor.apply();
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    @Override
    public final void remove(String key) {
        if (context == null || TextUtils.isEmpty(prefsName)) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.remove(key);
            editor.apply();
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Exposes the preference file name used by this store.
     *
     * @return preference file name.
     */
    public final String getPrefsName() {
        return prefsName;
    }

    @Override
    public final Map<String, Object> getAll2() {
        if (context != null && !TextUtils.isEmpty(prefsName)) {
            try {
                SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // SharedPreferences hands back its entries as Map<String, ?>, and the unchecked
                // cast presents them with Object values. The platform requires that this map not
                // be modified.
                return (Map<String, Object>) sp.getAll();
            } catch (Throwable e) {
                e.getMessage();
                return null;
            }
        }
        return null;
    }

    @Override
    public final <V> void put(final String key, final V value) {
        putWithFlag(key, value, 0);
    }

    @Override
    public final <V> void putWithFlag(final String key, final V value, final int flags) {
        if (context != null && !TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(key) && value != null) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                // Values are turned into strings and parsed back. Doubles go in as floats, so 1.5
                // survives but 1e300 becomes Infinity. Other classes put nothing, yet the empty
                // editor is still applied or committed.
                String strValue = value.toString();
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, Integer.parseInt(strValue));
                } else if (value instanceof Long) {
                    editor.putLong(key, Long.parseLong(strValue));
                } else if (value instanceof Double) {
                    editor.putFloat(key, Float.parseFloat(strValue));
                } else if (value instanceof Float) {
                    editor.putFloat(key, Float.parseFloat(strValue));
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, Boolean.parseBoolean(strValue));
                }
                if (shouldApply(flags)) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    @Override
    public final boolean contains2(String key) {
        if (context != null && !TextUtils.isEmpty(prefsName)) {
            try {
                // Reports presence whatever type the stored value has; a failure reads as absent.
                return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(key);
            } catch (Throwable e) {
                e.getMessage();
                return false;
            }
        }
        return false;
    }
}
