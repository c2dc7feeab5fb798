package com.torvolia.core.common.tracking;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's load tracker; the ad service it reports to is not
 * rebuilt, so it sends nothing.
 */
public class LoadTracker {
    public static void trackResourceError(CacheConfig config, OfferClickInfo offer, int type, String message) {
    }
}
