package com.torvolia.basead.ad;

import com.torvolia.basead.handler.OfferClickContext;
import com.torvolia.core.common.bidding.AdInfoBase;

/**
 * Stand-in for the closed ad SDK's event tracker for offers that are not OfferInfo; the ad service it
 * reports to is not rebuilt, so it sends nothing.
 */
public class OfferEventTracker {
    public static void track(int eventType, AdInfoBase info, OfferClickContext context) {
    }
}
