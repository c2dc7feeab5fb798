package com.bytedance.sdk.shortplay.core;

import com.apm.insight.MonitorCrash;

/** The crash monitor the host may hand in (none in this build) and whether it has the device id. */
public final class CrashReporter {
    public static MonitorCrash monitor;
    public static boolean deviceIdSet;

    private CrashReporter() {
    }

    public static void setDeviceId(String deviceId) {
        if (monitor != null) {
            monitor.config().setDeviceId(deviceId);
            deviceIdSet = true;
        }
    }
}
