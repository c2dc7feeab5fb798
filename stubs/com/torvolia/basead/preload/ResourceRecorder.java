package com.torvolia.basead.preload;

import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's recorder of cached resources; the ad service it reports to is not
 * rebuilt.
 */
public class ResourceRecorder {
    public static void record(OfferClickInfo offer, CacheSetting setting) {
    }
}
