package com.torvolia.basead.request;

import com.torvolia.core.common.bidding.OfferInfo;
import com.torvolia.core.common.request.LoadListener;

/**
 * Stand-in for the closed ad SDK's event track request; the ad service it would reach is not rebuilt,
 * so start() sends nothing and gives no request id.
 */
public class TrackRequest {
    private Object extraInfo;

    public TrackRequest(int eventType, OfferInfo offer, String requestInfo) {
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String start(int mode, LoadListener listener) {
        return null;
    }
}
