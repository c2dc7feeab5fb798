package com.iab.omid.library.toponad;

/**
 * Stand-in for the Open Measurement SDK (partner build, distributed outside Maven Central).
 * Only the members the ad SDK's omid wrappers call.
 */
public final class Omid {
    private Omid() {
    }

    public static String getVersion() {
        return "1.0-stand-in";
    }
}
