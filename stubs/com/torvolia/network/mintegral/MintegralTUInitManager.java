/* Stand-in for the ad mediation SDK's Mintegral starter (closed): the Mintegral SDK is not rebuilt, so starting it succeeds at once, no bid info is had, and the tracking calls (o) record nothing. */
package com.torvolia.network.mintegral;

import android.content.Context;

import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;

import java.util.HashMap;
import java.util.Map;

public class MintegralTUInitManager extends TUInitMediation {
    private static final MintegralTUInitManager instance = new MintegralTUInitManager();
    private final Map<Integer, Map<String, Object>> customInfo = new HashMap<>();
    private boolean userDataConsent;

    public static MintegralTUInitManager getInstance() {
        return instance;
    }

    public static String getStringByMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    public void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public void o(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, int format, TUBidRequestInfoListener listener) {
        if (listener != null) listener.onFailed("mintegral bidding is not available");
    }

    public void o(Object trackingInfo) {
    }

    public void o(Object trackingInfo, Object handler) {
    }

    public synchronized void setCustomInfo(int format, Map<String, Object> serverExtras) {
        customInfo.put(format, serverExtras);
    }

    public boolean setUserDataConsent(Context context, boolean userDataFlag, boolean isConsent) {
        this.userDataConsent = userDataFlag;
        return true;
    }

    public String getNetworkName() {
        return "Mintegral";
    }

    public String getNetworkVersion() {
        return "";
    }
}
