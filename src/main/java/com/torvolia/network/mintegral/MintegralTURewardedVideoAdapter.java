/*
 * Adapts Mintegral rewarded video to the TorvoLia mediation contract, relaying network callbacks to
 * the TorvoLia load and impression listeners. A load reads the app id, key, unit id and optional
 * payload, placement and mute settings from the server extras, initialises the SDK, and then
 * builds a handler. When a bid payload is present it builds a bid handler, otherwise a plain one.
 * Handlers come from MtgTUHandlerMgr keyed by unit id, and this adapter registers itself there as
 * listener before loading. Every later step checks which handler field is non-null and acts on
 * that one only.
 */
package com.torvolia.network.mintegral;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MintegralTURewardedVideoAdapter extends CustomRewardVideoAdapter implements RewardVideoListener {
    private final String TAG = "MintegralTURewardedVideoAdapter";

    String placementId;
    String unitId;
    String payload;
    String videoMuted;
    Map<String, Object> networkInfo;
    MBRewardVideoHandler rewardVideoHandler;
    MBBidRewardVideoHandler bidRewardVideoHandler;

    public MintegralTURewardedVideoAdapter() {
        this.placementId = "";
        this.unitId = "";
    }

    /**
     * Only one handler field is assigned per call, chosen by whether payload is empty. A null
     * payload, as when initNetworkObjectByPlacementId runs before any load, therefore yields the
     * plain handler. The application context is passed so the cached handler does not hold an
     * activity.
     */
    private void initHandler(Context context) {
        MtgTUHandlerMgr.InitParams params = new MtgTUHandlerMgr.InitParams();
        params.context = context.getApplicationContext();
        params.placementId = this.placementId;
        params.unitId = this.unitId;
        // A payload means the ad comes from bidding and needs the bid handler
        if (TextUtils.isEmpty(this.payload)) {
            this.rewardVideoHandler = MtgTUHandlerMgr.getInstance().getMBRewardVideoHandler(params);
            // The mute setting maps "0" to playVideoMute(1) and "1" to playVideoMute(2). Any other
            // non-empty value, or no value, leaves the handler untouched.
            if (!TextUtils.isEmpty(this.videoMuted)) {
                switch (this.videoMuted) {
                    case "0":
                        this.rewardVideoHandler.playVideoMute(1);
                        break;
                    case "1":
                        this.rewardVideoHandler.playVideoMute(2);
                }
            }
        } else {
            this.bidRewardVideoHandler = MtgTUHandlerMgr.getInstance().getMBBidRewardVideoHandler(params);
            if (!TextUtils.isEmpty(this.videoMuted)) {
                switch (this.videoMuted) {
                    case "0":
                        this.bidRewardVideoHandler.playVideoMute(1);
                        break;
                    case "1":
                        this.bidRewardVideoHandler.playVideoMute(2);
                }
            }
        }

    }

    @Override
    public void destory() {
        // Each non-null handler unregisters this adapter under unitId and is then dropped.
        // Afterwards isAdReady returns false and show does nothing until a new load builds a
        // handler.
        if (bidRewardVideoHandler != null) {
            MtgTUHandlerMgr.getInstance().removeAdapter(unitId, this);
            bidRewardVideoHandler = null;
        }

        if (rewardVideoHandler != null) {
            MtgTUHandlerMgr.getInstance().removeAdapter(unitId, this);
            rewardVideoHandler = null;
        }
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExt, Map<String, Object> localExt, TUBidRequestInfoListener listener) {
        // unitId is stored before delegating, so getNetworkPlacementId reports the bidding unit
        // even if no load has happened yet.
        unitId = MintegralTUInitManager.getStringByMap(serverExt, "unitid");
        MintegralTUInitManager.getInstance().o(context, serverExt, localExt, 1, listener);
    }

    @Override
    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        // Only format key 3 is mapped, to the Mintegral interstitial adapter.
        Map<Integer, Class<? extends TUBaseAdAdapter>> iMixMap = new HashMap<>();
        iMixMap.put(3, MintegralTUInterstitialAdapter.class);
        return iMixMap;
    }

    @Override
    public TUInitMediation getMediationInitManager() {
        return MintegralTUInitManager.getInstance();
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public String getNetworkName() {
        return MintegralTUInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return MintegralTUInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean initNetworkObjectByPlacementId(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        // All three keys must be present, though only unitid and the optional placement_id are
        // read. A missing key returns false without building a handler.
        if (serviceExtras != null && serviceExtras.containsKey("appid") && serviceExtras.containsKey("appkey") && serviceExtras.containsKey("unitid")) {
            unitId = serviceExtras.get("unitid").toString();
            if (serviceExtras.containsKey("placement_id")) {
                placementId = serviceExtras.get("placement_id").toString();
            }
            initHandler(context);
            return true;
        }
        return false;
    }

    @Override
    public boolean isAdReady() {
        // The plain handler is checked first. A bid handler is consulted only when no plain
        // handler exists, through isBidReady rather than isReady.
        if (this.rewardVideoHandler != null) {
            return this.rewardVideoHandler.isReady();
        } else if (this.bidRewardVideoHandler != null) {
            return this.bidRewardVideoHandler.isBidReady();
        }
        return false;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serviceExtras, Map<String, Object> localExtras) {

        final String appId = (String) serviceExtras.get("appid");
        final String appKey = (String) serviceExtras.get("appkey");
        unitId = (String) serviceExtras.get("unitid");

        // Empty or missing credentials end the load at once with an error and never touch the SDK.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(unitId)) {
            // These fields must be set before initSDK, because onSuccess calls initHandler, which
            // reads payload and videoMuted to choose and configure the handler.
            if (serviceExtras.containsKey("payload")) {
                payload = serviceExtras.get("payload").toString();
            }
            if (serviceExtras.containsKey("placement_id")) {
                placementId = serviceExtras.get("placement_id").toString();
            }
            if (serviceExtras.containsKey("video_muted")) {
                videoMuted = serviceExtras.get("video_muted").toString();
            }
            // Loading only starts after SDK init succeeds. A failure reports the init message with
            // an empty error code.
            MintegralTUInitManager.getInstance().initSDK(context.getApplicationContext(), serviceExtras, new MediationInitCallback() {
                @Override
                public void onFail(String message) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", message);
                    }
                }

                @Override
                public void onSuccess() {

                    // initHandler must run before startLoad, since startLoad only acts on handler
                    // fields that are already non-null.
                    initHandler(context);
                    startLoad(serviceExtras);

                }
            });
        } else if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", "mintegral appid, appkey or unitid is empty!");
        }

    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        if (mImpressionListener != null) {
            // The reward fires only when the SDK reports a complete view, and it fires before the
            // close callback. If building or storing the reward map throws, the error is printed
            // and the reward is still delivered. A close without a complete view sends only the
            // close callback.
            if (rewardInfo.isCompleteView()) {
                try {
                    Map<String, Object> rewardInfoMap = new HashMap<>();
                    rewardInfoMap.put("mintegral_reward_amount", rewardInfo.getRewardAmount());
                    rewardInfoMap.put("mintegral_reward_name", rewardInfo.getRewardName());
                    rewardInfoMap.put("mintegral_reward_alert_status", rewardInfo.getRewardAlertStatus());
                    networkInfo.put("at_reward_info", rewardInfoMap);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mImpressionListener.onReward();
            }
            mImpressionListener.onRewardedVideoAdClosed();
        }

        try {
            // The tracking call is wrapped so that any exception it throws cannot escape the SDK
            // callback.
            MintegralTUInitManager.getInstance().o(getTrackingInfo().moo());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        try {
            // Each existing handler is passed weakly to the init manager, so that call does not
            // keep the handler alive.
            if (rewardVideoHandler != null) {
                MintegralTUInitManager.getInstance().o(getTrackingInfo().om0(), new WeakReference<Object>(rewardVideoHandler));
            }
            if (bidRewardVideoHandler != null) {
                MintegralTUInitManager.getInstance().o(getTrackingInfo().om0(), new WeakReference<Object>(bidRewardVideoHandler));
            }
        } catch (Throwable ignored) {
        }
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {
        // onLoadSuccess reports only that data arrived. Readiness is reported later from
        // onVideoLoadSuccess through onAdCacheLoaded.
        if (mLoadListener != null) {
            mLoadListener.onAdDataLoaded();
        }
    }


    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String errorMessage) {
        try {
            if (!TextUtils.isEmpty(errorMessage)) {
                // The message is lowercased before matching, so the phrase matches in any letter
                // case. On a match the manager's cached handler for unitId is removed, whichever
                // kind this adapter holds.
                if (errorMessage.toLowerCase().contains("campaing is show progressing")) {
                    if (rewardVideoHandler != null) {
                        MtgTUHandlerMgr.getInstance().removeMBRewardVideoHandler(unitId);
                    }
                    if (bidRewardVideoHandler != null) {
                        MtgTUHandlerMgr.getInstance().removeMBBidRewardVideoHandler(unitId);
                    }
                }
            }

        } catch (Throwable ignored) {
        }
        if (mImpressionListener != null) {
            // The listener always receives the failure, with an empty code and the SDK's message,
            // even if the cleanup above threw.
            mImpressionListener.onRewardedVideoAdPlayFailed("", errorMessage);
        }
        try {
            MintegralTUInitManager.getInstance().o(getTrackingInfo().moo());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayEnd();
        }
    }

    @Override
    public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMessage) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", errorMessage);
        }
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        try {
            if (rewardVideoHandler != null) {
                MintegralTUInitManager.getInstance().o(getTrackingInfo().moo(), rewardVideoHandler);
            }
            if (bidRewardVideoHandler != null) {
                MintegralTUInitManager.getInstance().o(getTrackingInfo().moo(), bidRewardVideoHandler);
            }
        } catch (Throwable ignored) {
        }
        // The map is created lazily with room for three entries. request_id is written by
        // whichever handler exists. If both existed, the bid handler's id would overwrite the
        // plain one.
        if (networkInfo == null) {
            networkInfo = new HashMap<>(3);
        }
        if (rewardVideoHandler != null) {
            networkInfo.put("request_id", rewardVideoHandler.getRequestId());
        }
        if (bidRewardVideoHandler != null) {
            networkInfo.put("request_id", bidRewardVideoHandler.getRequestId());
        }
        // onAdCacheLoaded is sent only after request_id is stored, so the network info is complete
        // when the ad is declared ready.
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded();
        }

    }

    @Override
    public boolean setUserDataConsent(Context context, boolean result, boolean isEUTraffic) {
        return MintegralTUInitManager.getInstance().setUserDataConsent(context, result, isEUTraffic);
    }

    @Override
    public void show(Activity activity) {
        if (rewardVideoHandler != null) {
            // The completed listener is registered with the manager under unitId before show is
            // called.
            MtgTUHandlerMgr.getInstance().setCompletedListener(unitId, rewardVideoHandler);
            // The placeholder is replaced with unitId and written back to mUserData. For example,
            // "uid={network_placement_id}" with unitId "123" becomes "uid=123", and a later show
            // finds no placeholder left.
            if (!TextUtils.isEmpty(mUserData) && mUserData.contains("{network_placement_id}")) {
                mUserData = mUserData.replace("{network_placement_id}", unitId);
            }
            rewardVideoHandler.show(mUserId, mUserData);
        }

        if (bidRewardVideoHandler != null) {
            MtgTUHandlerMgr.getInstance().setCompletedListener(unitId, bidRewardVideoHandler);
            if (!TextUtils.isEmpty(mUserData) && mUserData.contains("{network_placement_id}")) {
                mUserData = mUserData.replace("{network_placement_id}", unitId);
            }
            // Bid ads must be shown with showFromBid. Calling plain show on this handler is not
            // used here.
            bidRewardVideoHandler.showFromBid(mUserId, mUserData);
        }
    }

    public void startLoad(Map<String, Object> serviceExtras) {
        if (rewardVideoHandler != null) {
            // The custom-info key differs by path: 8 for a plain load and 7 for a bid load. This
            // adapter is registered as listener before the load call, so early callbacks still
            // reach it.
            MintegralTUInitManager.getInstance().setCustomInfo(8, serviceExtras);
            MtgTUHandlerMgr.getInstance().setRewardVideoListener(unitId, this, rewardVideoHandler);
            rewardVideoHandler.load();
        }
        if (bidRewardVideoHandler != null) {
            MintegralTUInitManager.getInstance().setCustomInfo(7, serviceExtras);
            MtgTUHandlerMgr.getInstance().setRewardVideoListener(unitId, this, bidRewardVideoHandler);
            // The stored payload from the server extras is handed to loadFromBid to fetch the bid
            // ad.
            bidRewardVideoHandler.loadFromBid(payload);
        }
    }
}
