package com.fyber.inneractive.sdk.util;

import android.util.Log;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's logger: formats and writes to the log.
 */
public final class IAlog {
    private static final String TAG = "Inneractive";

    private IAlog() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static String objectTag(Object object) {
        return object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }
}
