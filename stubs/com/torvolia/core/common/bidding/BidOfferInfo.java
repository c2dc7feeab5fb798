package com.torvolia.core.common.bidding;

/**
 * Stand-in for the closed ad SDK's offer won in a bid: carries the bid payload.
 */
public abstract class BidOfferInfo extends OfferClickInfo {
    public String bidPayload;

    public String getBidPayload() {
        return bidPayload;
    }
}
