/*
 * Stand-in for the closed ad mediation SDK's error object (com.torvolia.core.api.AdError).
 * Carries the code and message of a failed load or show; no ad service is rebuilt.
 */
package com.torvolia.core.api;

public class AdError {
    private final String platformCode;
    private final String platformMSG;

    public AdError(String platformCode, String platformMSG) {
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    @Override
    public String toString() {
        return "AdError(" + platformCode + ", " + platformMSG + ")";
    }
}
