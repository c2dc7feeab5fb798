package com.torvolia.expressad.network.tracking;

import android.util.Log;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK reporting): logs a tcp/http click-URL fetch that failed on its first hop. */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void track(String url, String message, AdUnitInfo unitInfo, String adId, boolean isServer, boolean isBidding, int type) {
        Log.w("Tracker", "click url failed: " + url + " (" + message + ")");
    }
}
