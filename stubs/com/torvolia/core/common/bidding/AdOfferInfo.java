package com.torvolia.core.common.bidding;

/**
 * Stand-in for the closed ad SDK's offer of an own (non-bidding) ad.
 */
public abstract class AdOfferInfo extends OfferInfo {
}
