package com.torvolia.basead.offer;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's offer filter; no ad service sets expiry or caps here.
 */
public class OfferFilter {
    public static boolean isExpired(OfferClickInfo offer, CacheConfig config) {
        return false;
    }

    public static boolean isCapped(OfferClickInfo offer, CacheConfig config) {
        return false;
    }
}
