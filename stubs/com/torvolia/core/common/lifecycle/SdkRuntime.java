/*
 * Stand-in for the closed ad SDK's runtime state (com.torvolia.core.common.lifecycle.SdkRuntime):
 * context and app id come from TaskScheduler (set by TUSDK.init); holds the foreground flag, the
 * play-session id and the app's lifecycle listener.
 */
package com.torvolia.core.common.lifecycle;

import android.content.Context;

import com.torvolia.core.common.support.SharedPrefsHelper;

import org.json.JSONObject;

import java.util.UUID;

public final class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();
    private final String psid = UUID.randomUUID().toString();
    private volatile boolean foreground;
    private volatile SdkLifecycleListener lifecycleListener;

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return TaskScheduler.getInstance().getContext();
    }

    public String getAppId() {
        return TaskScheduler.getInstance().getAppId();
    }

    public String getPsid() {
        return psid;
    }

    public SdkLifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public void setLifecycleListener(SdkLifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    /** Start time of the play session recorded for the app (0 if none). */
    public long readSessionStartTime(Context context, String appId, int mode) {
        String record = SharedPrefsHelper.getString(context, SdkConstants.StorageKeys.SDK_FILE, appId + "playRecord", "");
        try {
            return record.isEmpty() ? 0L : new JSONObject(record).optLong(PlaySessionTracker.START_TIME_KEY);
        } catch (Exception e) {
            return 0L;
        }
    }
}
