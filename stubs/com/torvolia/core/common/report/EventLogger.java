package com.torvolia.core.common.report;

import android.util.Log;

/**
 * Stand-in for the closed ad SDK's event logger: writes to the log; nothing is sent to the ad service.
 */
public class EventLogger {
    public static void log(String tag, String message, Object appId) {
        Log.w("EventLogger", tag + ": " + message);
    }

    public static void report(String sourceId, String offerId, String scene, int event, Object extra, long start,
                              long end, Object trackingInfo, Object trackingExtra) {
    }
}
