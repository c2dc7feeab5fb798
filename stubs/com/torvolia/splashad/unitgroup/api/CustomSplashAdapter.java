package com.torvolia.splashad.unitgroup.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUBaseAdAdapter;

import java.util.Map;

/**
 * Stand-in for the closed ad mediation SDK's base of a network's splash adapter: what the adapter overrides,
 * and the load failure it reports (kept for the loader to read).
 */
public abstract class CustomSplashAdapter extends TUBaseAdAdapter {
    protected AdError loadError;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract void show(Activity activity, ViewGroup container);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        return null;
    }

    public boolean setUserDataConsent(Context context, boolean userDataFlag, boolean isConsent) {
        return false;
    }

    public final void notifyATLoadFail(String code, String message) {
        loadError = new AdError(code, message);
    }
}
