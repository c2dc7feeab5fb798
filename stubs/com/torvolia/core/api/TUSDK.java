/*
 * Stand-in for the closed ad mediation SDK's entry class (com.torvolia.core.api.TUSDK).
 * No ad service is rebuilt. A placement is "known" when it was registered with its network name and
 * revenue, either by registerPlacement(..) or, at init, from the string-array resource
 * "tusdk_placements" (items "placementId|networkName|revenue"). Loads of a known placement answer on
 * the main looper with a plain placeholder ad; any other placement id answers a load error.
 */
package com.torvolia.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TUSDK {
    private static final Map<String, TUAdInfo> PLACEMENTS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Context appContext;
    private static volatile String appId;

    private TUSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        TUSDK.appContext = context.getApplicationContext();
        TUSDK.appId = appId;
        int res = context.getResources().getIdentifier("tusdk_placements", "array", context.getPackageName());
        if (res == 0) return;
        for (String item : context.getResources().getStringArray(res)) {
            String[] parts = item.split("\\|");
            if (parts.length == 3) registerPlacement(parts[0].trim(), parts[1].trim(), Double.parseDouble(parts[2].trim()));
        }
    }

    public static boolean isCnSDK() {
        return false;
    }

    /** Makes a placement known: its ads load, and their info carries this network name and revenue. */
    public static void registerPlacement(String placementId, String networkName, double revenue) {
        PLACEMENTS.put(placementId, new TUAdInfo(placementId, networkName, revenue));
    }

    /** Makes a placement unknown again: its loads answer a load error. */
    public static void unregisterPlacement(String placementId) {
        PLACEMENTS.remove(placementId);
    }

    /** A fresh impression info for a known placement, or null when the placement is unknown. */
    static TUAdInfo newAdInfo(String placementId) {
        TUAdInfo known = placementId == null ? null : PLACEMENTS.get(placementId);
        return known == null ? null : new TUAdInfo(placementId, known.networkName, known.revenue);
    }

    /** Callback of a stand-in load, run on the main looper. */
    public interface LoadAnswer {
        void onLoaded(TUAdInfo info);

        void onFailed(AdError error);
    }

    /** Answers a load of the placement on the main looper: a loaded ad's info, or a load error. */
    public static void load(String placementId, LoadAnswer answer) {
        MAIN.post(() -> {
            TUAdInfo info = newAdInfo(placementId);
            if (info != null) answer.onLoaded(info);
            else answer.onFailed(new AdError("4001", "no fill: unknown placement " + placementId));
        });
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAppId() {
        return appId;
    }
}
