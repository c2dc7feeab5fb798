package com.torvolia.basead.loader;

import android.text.TextUtils;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's format helper: a video offer that also carries an image.
 */
public class AdFormatUtil {
    public static boolean hasImageWithVideo(OfferClickInfo offer, CacheConfig config) {
        return offer.isVideoAd() && !TextUtils.isEmpty(offer.getImageUrl());
    }
}
