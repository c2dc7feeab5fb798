/* Stand-in for the Mintegral SDK's bid rewarded video handler (closed SDK): the ad service is not rebuilt, so a bid load gets no fill and nothing is ever ready to show. */
package com.mbridge.msdk.out;

public class MBBidRewardVideoHandler {
    public final String placementId;
    public final String unitId;
    private RewardVideoListener listener;
    private int muteState;

    public MBBidRewardVideoHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int state) {
        this.muteState = state;
    }

    public void loadFromBid(String payload) {
        if (listener != null) listener.onVideoLoadFail(new MBridgeIds(), "no fill");
    }

    public boolean isBidReady() {
        return false;
    }

    public String getRequestId() {
        return null;
    }

    public void showFromBid(String userId, String userData) {
        if (listener != null) listener.onShowFail(new MBridgeIds(), "not ready");
    }
}
