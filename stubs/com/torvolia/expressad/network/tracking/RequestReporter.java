package com.torvolia.expressad.network.tracking;

import android.util.Log;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK reporting): logs a click-URL request that failed on its first hop. */
public final class RequestReporter {
    private static final RequestReporter INSTANCE = new RequestReporter();

    public static RequestReporter getInstance() {
        return INSTANCE;
    }

    public void report(String url, String message, AdUnitInfo unitInfo, String unitId, boolean isServer, boolean isBidding, int type) {
        Log.w("RequestReporter", "click url failed: " + url + " (" + message + ")");
    }
}
