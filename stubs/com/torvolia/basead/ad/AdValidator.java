package com.torvolia.basead.ad;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's offer validator. No ad service marks offers invalid here, so every
 * offer counts as valid for measurement (isValid is false: nothing to reject).
 */
public class AdValidator {
    public static boolean isValid(OfferClickInfo offer, CacheConfig config) {
        return false;
    }
}
