/* Stand-in for the closed ad SDK's counter store source (com.torvolia.core.common.storage): a SharedPreferences file. */
package com.torvolia.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsSource {
    final SharedPreferences prefs;

    PrefsSource(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsSource forContext(Context context) {
        return new PrefsSource(context.getSharedPreferences("torvolia_frequency", Context.MODE_PRIVATE));
    }
}
