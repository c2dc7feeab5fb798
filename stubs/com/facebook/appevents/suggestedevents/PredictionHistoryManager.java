/* Stand-in for the Facebook SDK's prediction history (facebook-core): the last event predicted for each view path. */
package com.facebook.appevents.suggestedevents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PredictionHistoryManager {
    private static final Map<String, String> history = new ConcurrentHashMap<>();

    public static void a(String pathId, String event) {
        history.put(pathId, event);
    }
}
