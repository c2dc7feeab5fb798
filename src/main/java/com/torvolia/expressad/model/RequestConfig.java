/*
 * A mutable bundle of settings for one ad request: an Android Context, placement and app
 * identifiers, the package name, a mode value, the ad unit info, and flags for debug, test and
 * logging. Every field has a plain getter and setter, and no value is checked or defaulted, so
 * unset references stay null, flags stay false and the mode stays 0.
 */
package com.torvolia.expressad.model;

import android.content.Context;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public final class RequestConfig {
    /**
     * The Context is held by reference for as long as this object lives, so an Activity stored
     * here stays reachable through the config.
     */
    private Context context;    // 上下文
    private String placementId; // ID
    private String appId;       // App ID
    private String packageName; // 包名
    private int mode;           // 模式
    private AdUnitInfo adUnit;  // 单元信息
    private boolean debugMode;  // 调试模式
    private boolean testMode;   // 测试模式
    private boolean logEnabled; // 日志

    public final String getAppId() {
        return this.appId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public final boolean isLogEnabled() {
        return this.logEnabled;
    }

    public final int getMode() {
        return this.mode;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setAdUnit(AdUnitInfo adUnit) {
        this.adUnit = adUnit;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isDebugMode() {
        return this.debugMode;
    }

    public final boolean isTestMode() {
        return this.testMode;
    }

    public final AdUnitInfo getAdUnit() {
        return this.adUnit;
    }
}
