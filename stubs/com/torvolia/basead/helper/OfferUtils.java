package com.torvolia.basead.helper;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's offer helpers of the overlays.
 */
public class OfferUtils {
    public static String getDefaultCtaText(Context context, OfferClickInfo offer) {
        return "Learn more";
    }

    public static boolean isVideoOffer(OfferClickInfo offer, CacheConfig config) {
        return offer != null && offer.isVideoAd();
    }

    /** The guide waits for the end of the video when the offer has one. */
    public static boolean matchesGuideMode(OfferClickInfo offer) {
        return isVideoOffer(offer, null);
    }
}
