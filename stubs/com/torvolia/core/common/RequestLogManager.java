package com.torvolia.core.common;

import android.util.Log;

/**
 * Stand-in for the closed ad SDK's log of failed requests: writes them to the log.
 */
public class RequestLogManager {
    private static final RequestLogManager INSTANCE = new RequestLogManager();

    public static RequestLogManager getInstance() {
        return INSTANCE;
    }

    public void logFailedRequest(int type, String url, String headers, String body, String code) {
        Log.w("RequestLogManager", "request failed (" + code + "): " + url);
    }
}
