/* Stand-in for the closed ad SDK's frequency record log (com.torvolia.core.common.storage): the last value recorded per key, in a preferences file. */
package com.torvolia.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStorage {
    private final SharedPreferences prefs;

    public KeyValueStorage(Context context) {
        this.prefs = context.getSharedPreferences("torvolia_frequency_log", Context.MODE_PRIVATE);
    }

    public void record(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
