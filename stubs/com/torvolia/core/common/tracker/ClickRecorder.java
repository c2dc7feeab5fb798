/* Stand-in for the closed ad SDK's ADX tracking registry ClickRecorder (com.torvolia.core.common.tracker): tracking values per key, in memory. */
package com.torvolia.core.common.tracker;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClickRecorder {
    private static final ClickRecorder INSTANCE = new ClickRecorder();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static ClickRecorder getInstance(Context context) {
        return INSTANCE;
    }

    public void record(String key, Object value) {
        if (key != null && value != null) values.put(key, value);
    }
}
