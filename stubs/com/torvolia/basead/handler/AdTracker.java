package com.torvolia.basead.handler;

import com.torvolia.basead.tracking.AdTrackingInfo;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's impression tracker; the ad service it reports to is not rebuilt.
 */
public class AdTracker {
    public static void track(int eventType, OfferInfo offer, AdTrackingInfo info) {
    }
}
