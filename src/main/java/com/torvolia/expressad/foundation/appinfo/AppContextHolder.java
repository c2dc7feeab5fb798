package com.torvolia.expressad.foundation.appinfo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the application context and related information.
 * This class is a singleton that stores the application context, user agent,
 * state, and device information.
 */
public class AppContextHolder {
    private static volatile AppContextHolder instance;
    public static final String LOG_TAG = "m";

    private int state = 0; // Application state
    private WeakReference < Activity > weakActivity; // Weak reference to the activity
    private String userAgent; // User agent string
    private boolean skipWebgl = false; // Whether to skip WebGL check
    private JSONObject deviceInfoJson; // Device information in JSON format
    private WeakReference < Context > weakContext; // Weak reference to the application context
    private String appKey; // Application key
    private String settingsValue; // Settings value
    private boolean initialized;

    private Context context;

    private AppContextHolder() {}

    /**
     * Gets the singleton instance of AppContextHolder.
     *
     * @return The singleton instance.
     */
    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the application state.
     *
     * @param state The application state.
     */
    private void setState(int state) {
        this.state = state;
    }

    /**
     * Sets the device information.
     *
     * @param deviceInfoJson The device information in JSON format.
     */
    private void setDeviceInfo(JSONObject deviceInfoJson) {
        this.deviceInfoJson = deviceInfoJson;
    }

    /**
     * Gets the package name of the application.
     *
     * @return The package name.
     */
    public final String getPackageName() {
        try {
            if (context != null)
                return context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the weak reference to the application context.
     *
     * @param context The application context.
     */
    public final void setWeakContext(Context context) {
        this.weakContext = new WeakReference < > (context);
    }

    /**
     * Sets the application key.
     *
     * @param appKey The application key.
     */
    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Gets the weak reference to the application context.
     *
     * @return The application context, or null if it has been garbage collected.
     */
    public final Context getWeakContext() {
        if (this.weakContext == null) {
            return null;
        } else {
            return (Context) this.weakContext.get();
        }
    }

    /**
     * Gets the device information.
     *
     * @return The device information in JSON format.
     */
    public final JSONObject getDeviceInfo() {
        return this.deviceInfoJson;
    }

    /**
     * Gets the application state.
     *
     * @return The application state.
     */
    public final int getState() {
        return this.state;
    }

    /**
     * Sets the settings value.
     *
     * @param str The settings value.
     */
    public final void setSettingsValue(String str) {
        this.settingsValue = str;
    }

    /**
     * Gets the user agent string.
     *
     * @return The user agent string.
     */
    public final String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Sets the application context.
     *
     * @param context The application context.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sets the user agent string.
     *
     * @param userAgent The user agent string.
     */
    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Initializes the device information.
     */
    public final void initDeviceInfo() {
        if (skipWebgl) {
            return;
        }

        try {
            deviceInfoJson = new JSONObject();
            deviceInfoJson.put("webgl", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the application key.
     *
     * @return The application key.
     */
    public final String getAppKey() {
        return !TextUtils.isEmpty(appKey) ? appKey : "";
    }

    /**
     * Gets the settings value.
     *
     * @return The settings value.
     */
    public final String getSettingsValue() {
        return !TextUtils.isEmpty(settingsValue) ? settingsValue : "";
    }

    /**
     * Gets the application context.
     *
     * @return The application context.
     */
    public final Context getContext() {
        return this.context;
    }
}
