/*
 * Mutable holder for the identifiers that describe one ad request: SDK version, user agent, OS
 * version, device id, app id, placement id, channel id and ad unit id. Each field has a public
 * setter. Only app, placement, channel and ad unit ids have public getters, so the other four can
 * be set from outside but read only inside this class. Nothing is checked, and an unset field
 * reads null.
 */
package com.torvolia.core.common.bidding;

public final class AdRequestInfo {
    private String sdkVersion;
    private String userAgent;
    private String osVersion;
    private String deviceId;
    private String appId;
    private String placementId;
    private String channelId;
    private String adUnitId;

    private String getSdkVersion() {
        return sdkVersion;
    }

    private String getUserAgent() {
        return userAgent;
    }

    private String getOsVersion() {
        return osVersion;
    }

    private String getDeviceId() {
        return deviceId;
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
