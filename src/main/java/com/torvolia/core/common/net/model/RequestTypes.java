/*
 * Defines string constants naming request types, such as app strategy, bid, tracking and plugin
 * fetches, each value being the constant's name in lowercase.
 */
package com.torvolia.core.common.net.model;

/**
 * 请求类型
 *
 */
public final class RequestTypes {

    public static final String APP_STRATEGY = "app_strategy";
    public static final String AGENT = "agent";
    public static final String SMART_WF = "smart_wf";
    public static final String BID = "bid";
    public static final String EU_TRAFFIC = "eu_traffic";
    public static final String PLACEMENT_STRATEGY = "placement_strategy";
    public static final String GET_AREA = "get_area";
    public static final String GET_CDN_DOMAIN = "get_cdn_domain";
    public static final String TRACKING = "tracking";
    public static final String GET_PLUGIN = "get_plugin";

}
