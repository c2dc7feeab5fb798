/* Stand-in for the closed ad SDK's ad request parameters (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class AdRequestParams extends CacheSetting {
    public int requestType;
    public int videoStatus;
    public int fullScreenStatus;
    public boolean fullImageAllowed;

    public int getRequestType() {
        return requestType;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public int getFullScreenStatus() {
        return fullScreenStatus;
    }

    public boolean isFullImageAllowed() {
        return fullImageAllowed;
    }

    /** Whether playable creatives are allowed (1) for these requests; set by the ad server. */
    public int playableFlag;

    public int getPlayableFlag() {
        return playableFlag;
    }
}
