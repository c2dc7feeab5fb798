package com.fyber.inneractive.sdk.network;

import android.util.Log;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.response.AdResponse;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's error logger: writes to the log; the Fyber service is not rebuilt.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String name, String message, InneractiveAdRequest request, AdResponse response) {
        Log.w("ErrorLogger", name + ": " + message);
    }
}
