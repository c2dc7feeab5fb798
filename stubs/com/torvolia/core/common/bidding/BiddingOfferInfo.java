package com.torvolia.core.common.bidding;

/**
 * Stand-in for the closed ad SDK's offer of a bidding session.
 */
public abstract class BiddingOfferInfo extends OfferClickInfo {
    public String sessionId = "";

    public String getSessionId() {
        return sessionId;
    }
}
