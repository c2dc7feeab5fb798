package com.torvolia.basead.helper;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's offer type helper: a default (type 1) offer is one without video.
 */
public class OfferTypeHelper {
    public static boolean isDefaultType(OfferInfo offer, CacheConfig config) {
        return offer == null || !offer.isVideoAd();
    }
}
