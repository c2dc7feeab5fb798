/* Stand-in for the Mintegral SDK's rewarded video handler (closed SDK): the ad service is not rebuilt, so a load gets no fill and nothing is ever ready to show. */
package com.mbridge.msdk.out;

public class MBRewardVideoHandler {
    public final String placementId;
    public final String unitId;
    private RewardVideoListener listener;
    private int muteState;

    public MBRewardVideoHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int state) {
        this.muteState = state;
    }

    public void load() {
        if (listener != null) listener.onVideoLoadFail(new MBridgeIds(), "no fill");
    }

    public boolean isReady() {
        return false;
    }

    public String getRequestId() {
        return null;
    }

    public void show(String userId, String userData) {
        if (listener != null) listener.onShowFail(new MBridgeIds(), "not ready");
    }
}
