package com.torvolia.core.common;

/**
 * Stand-in for the closed ad SDK's response tracker; the ad service it reports to is not
 * rebuilt, so it sends nothing.
 */
public class ResponseTracker {
    private static final ResponseTracker INSTANCE = new ResponseTracker();

    public static ResponseTracker getInstance() {
        return INSTANCE;
    }

    public boolean shouldTrack(int code) {
        return false;
    }

    public void track(String requestKey, Object headers, Object unitId) {
    }
}
