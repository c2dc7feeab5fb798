/*
 * Stand-in for the closed ad SDK's preferences helper (com.torvolia.core.common.support): typed values
 * by file name and key, kept in the SDK's cache store of that name (CacheManager), so they follow its
 * migration to key-value storage.
 */
package com.torvolia.core.common.support;

import android.content.Context;

import com.torvolia.core.common.cache.CacheManager;
import com.torvolia.core.common.cache.CacheStore;

public final class SharedPrefsHelper {
    private static CacheStore store(Context context, String file) {
        return CacheManager.getInstance().getStore(context, file);
    }

    public static void putString(Context context, String file, String key, String value) {
        store(context, file).put(key, value);
    }

    public static String getString(Context context, String file, String key, String def) {
        return store(context, file).get(key, def);
    }

    public static void putInt(Context context, String file, String key, int value) {
        store(context, file).put(key, value);
    }

    public static int getInt(Context context, String file, String key, int def) {
        return store(context, file).get(key, def);
    }

    public static long getLong(Context context, String file, String key, long def) {
        return store(context, file).get(key, def);
    }

    public static void remove(Context context, String file, String key) {
        store(context, file).remove(key);
    }
}
