/*
 * Wraps the app's private "pssdk" SharedPreferences, fetched through SdkConfig's context on every
 * call. Without a context, reads return 0 or the given default and writes are dropped.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class Prefs {

    public static long getLong(String key) {
        final SharedPreferences sp = getPrefs();
        if (sp == null) {
            return 0;
        }
        return sp.getLong(key, 0);
    }

    @Nullable
    public static SharedPreferences getPrefs() {
        final Context context = SdkConfig.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(
                "pssdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        final SharedPreferences sp = getPrefs();
        if (sp == null) {
            return def;
        }
        return sp.getString(key, def);
    }

    public static void putString(String key, String value) {
        final SharedPreferences sp = getPrefs();
        if (sp != null) {
            // apply() writes to disk in the background, so the value can be read at once but may
            // be lost if the process dies before the write.
            sp.edit()
                    .putString(key, value)
                    .apply();
        }
    }

    private Prefs() {
    }
}
