package com.torvolia.core.common.bidding;

/**
 * Stand-in for the closed ad SDK's offer whose impressions are reported to the ad server.
 */
public abstract class TrackedOfferInfo extends OfferInfo {
}
