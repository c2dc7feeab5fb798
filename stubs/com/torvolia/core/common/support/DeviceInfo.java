package com.torvolia.core.common.support;

/**
 * Stand-in for the closed ad SDK's device info: the system HTTP user agent.
 */
public class DeviceInfo {
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
