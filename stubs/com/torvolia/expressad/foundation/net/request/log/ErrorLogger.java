package com.torvolia.expressad.foundation.net.request.log;

import android.util.Log;

import com.torvolia.expressad.foundation.network.request.error.RequestError;

/** Stand-in (closed ad SDK request log): writes a failed request's status to the log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(RequestError error) {
        Log.w("ExpressRequest", "request failed: " + (error == null ? null : error.statusCode));
    }
}
