/* Stand-in for the closed ad mediation SDK's base of a network's rewarded video adapter: what the adapter overrides, the listeners it reports to, and the user id and data a reward is shown with. */
package com.torvolia.rewardvideo.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;

import java.util.Map;

public abstract class CustomRewardVideoAdapter extends TUBaseAdAdapter {
    protected LoadListener mLoadListener;
    protected ImpressionListener mImpressionListener;
    protected String mUserId = "";
    protected String mUserData = "";

    public interface LoadListener {
        void onAdDataLoaded();

        void onAdCacheLoaded();

        void onAdLoadError(String code, String message);
    }

    public interface ImpressionListener {
        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayEnd();

        void onRewardedVideoAdPlayFailed(String code, String message);

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdPlayClicked();

        void onReward();
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract boolean initNetworkObjectByPlacementId(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, TUBidRequestInfoListener listener) {
    }

    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        return null;
    }

    public TUInitMediation getMediationInitManager() {
        return null;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public boolean setUserDataConsent(Context context, boolean userDataFlag, boolean isConsent) {
        return false;
    }
}
