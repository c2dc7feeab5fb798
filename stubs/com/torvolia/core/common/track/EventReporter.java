package com.torvolia.core.common.track;

import android.util.Log;

/**
 * Stand-in for the closed ad SDK's event reporter: request errors go to the log; nothing is sent to
 * the ad service.
 */
public class EventReporter {
    public static void reportRequestError(String type, String code, String message, String url, String extra,
                                          String mode, String reason, Object info) {
        Log.w("EventReporter", type + " request error " + code + ": " + message + " " + url);
    }
}
