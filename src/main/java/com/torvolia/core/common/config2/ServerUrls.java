/*
 * Static server endpoints built once, when the class initializes. Most are formed from fixed hosts
 * returned by private helper methods. The EU endpoint is built in the static block, using either
 * the fixed API host or the host from DomainConfig. Field initializers and the static block run in
 * source order, so every constant is fixed at first use of the class.
 */
package com.torvolia.core.common.config2;

import com.torvolia.core.api.TUSDK;

public final class ServerUrls {
    /**
     * Shared host for the app, placement, waterfall, area and adapter URLs, and for the EU URL in
     * the CN build.
     */
    protected static final String apiHost = "api.sdkserver.example";
    public static final String privacyPolicyUrl = "https://img.sdkserver.example/gdpr/PrivacyPolicySetting.html";
    public static final String emptyString = "";
    public static final String LOOPBACK_HOST = "127.0.0.1";

    /**
     * These initializers call the static host methods during class initialization. That works
     * because those methods only return constants and read no static field.
     */
    public static final String trackingUrl = "https://" + trackingHost() + "/v1/open/tk";
    public static final String appUrl = "https://" + apiHost + "/v2/open/app";
    public static final String placementUrl = "https://" + apiHost + "/v2/open/placement";
    public static final String plWaterfallUrl = "https://" + apiHost + "/v2/open/pl_wf";
    public static final String dataAnalyticsUrl = "https://" + dataHost() + "/v1/open/da";
    public static final String realtimeWaterfallUrl = "https://" + realtimeHost() + "/sdk/realtime_waterfall";
    /**
     * Left blank here and assigned in the static block, because its host depends on a runtime
     * check.
     */
    public static final String euUrl;
    public static final String bidUrl = "https://" + adxHost() + "/bid";
    public static final String requestUrl = "https://" + adxHost() + "/request";
    public static final String adxTrackingUrl = "https://adxtk.sdkserver.example/v1";
    public static final String adxOpenApiUrl = "https://" + adxHost() + "/openapi/req";
    public static final String rrdUrl = "https://" + trackingHost() + "/ss/rrd";
    public static final String areaUrl = "https://" + apiHost + "/v2/open/area";
    public static final String mAdapterUrl = "https://" + apiHost + "/v2/open/m_adapter";

    static {
        StringBuilder builder = new StringBuilder();
        builder.append("https://");
        // Chosen once: the CN build uses the fixed API host, and otherwise the DomainConfig
        // singleton's host. A later change to DomainConfig does not alter this URL.
        String europeHost = TUSDK.isCnSDK() ? apiHost : DomainConfig.getInstance().getApiHost();
        builder.append(europeHost);
        builder.append("/v2/open/eu");
        euUrl = builder.toString();
    }

    private static String trackingHost() {
        return "tk.sdkserver.example";
    }

    private static String dataHost() {
        return "da.sdkserver.example";
    }

    public static String defaultApiHost() {
        return "api.sdkserver.example";
    }

    private static String adxHost() {
        return "adx.sdkserver.example";
    }

    private static String realtimeHost() {
        return "ssapi.sdkserver.example";
    }

    /**
     * Makes the same choice as the static block, but at each call, so it reflects the current
     * DomainConfig host.
     */
    private static String resolveApiHost() {
        return TUSDK.isCnSDK() ? defaultApiHost() : DomainConfig.getInstance().getApiHost();
    }
}
