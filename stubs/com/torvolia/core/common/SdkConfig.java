/* Stand-in for the closed ad SDK's service config (com.torvolia.core.common): the closed service's endpoints, placeholder hosts that answer nothing. */
package com.torvolia.core.common;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public static String getAdLoadUrl() {
        return "https://api.sdkserver.example/v1/load";
    }

    public static String getCdnDomainUrl() {
        return "https://cdn.sdkserver.example/v1/domain";
    }

    public static String getCustomDataUrl() {
        return "https://api.sdkserver.example/v1/custom";
    }

    public static boolean isCnRegion() {
        return false;
    }

    public boolean useAlternateHost() {
        return false;
    }

    /** Endpoint of the rendering layer's track requests. */
    public String getApiUrl() {
        return "https://api.sdkserver.example/v1/track";
    }
}
