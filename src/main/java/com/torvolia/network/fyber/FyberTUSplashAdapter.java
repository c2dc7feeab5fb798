/*
 * Splash adapter that never delivers an ad: loading stores the server's spot_id as the placement
 * id and then reports a load failure, while show and destory do nothing and isAdReady always
 * returns false. Network name, SDK version and consent handling are delegated to the
 * FyberTUInitManager singleton.
 */
package com.torvolia.network.fyber;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.HashMap;
import java.util.Map;

public class FyberTUSplashAdapter extends CustomSplashAdapter {

    private String spotId;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // If the key is absent, spotId keeps its earlier value, which is null before any load.
        if (serverExtras.containsKey("spot_id")) {
            spotId = (String) serverExtras.get("spot_id");
        }

        // Runs whether or not spot_id was found, so every load ends in failure with an empty error
        // code.
        notifyATLoadFail("", "not support fyber splash");
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {

    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkSDKVersion() {
        return FyberTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return FyberTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        // Null until a load has seen spot_id.
        return spotId;
    }

    @Override
    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        Map<Integer, Class<? extends TUBaseAdAdapter>> classHashMap = new HashMap<>();
        // A new map is built on each call, with only format key 3 mapped to the interstitial
        // adapter.
        classHashMap.put(3, FyberTUInterstitialAdapter.class);
        return classHashMap;
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean userDataFlag, boolean isConsent) {
        return FyberTUInitManager.getInstance().setUserDataConsent(context, userDataFlag, isConsent);
    }
}
