package com.torvolia.expressad.foundation.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvolia.expressad.foundation.appinfo.AppContextHolder;

/** Stand-in (closed ad SDK storage): string values in the SDK's preferences file, the one SettingsCache scans. */
public final class SharedPrefStore {
    private static final SharedPrefStore INSTANCE = new SharedPrefStore();

    private SharedPrefStore() {
    }

    public static SharedPrefStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("torvolia_expressad", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
