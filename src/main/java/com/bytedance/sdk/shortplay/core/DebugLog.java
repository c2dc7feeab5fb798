package com.bytedance.sdk.shortplay.core;

import android.util.Log;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** The SDK's log: lines go to logcat (tag "PSSDK") when the config asks for debug output. */
public final class DebugLog {
    private static final String TAG = "PSSDK";

    private DebugLog() {
    }

    private static boolean enabled() {
        PSSDK.Config config = SdkConfig.getConfig();
        return config == null || config.debug;
    }

    public static void log(Object... parts) {
        if (!enabled()) return;
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.d(TAG, sb.toString());
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
