package com.torvolia.basead.mraid;

import com.torvolia.basead.error.AdError2;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's MRAID helper: an offer's MRAID content is its HTML source.
 */
public interface MraidHelper {
    static String getContent(CacheConfig config, OfferClickInfo offer) {
        return offer == null ? null : offer.getHtmlSource();
    }

    interface LoadCallback {
        void onSuccess();

        void onFailure(AdError2 error);
    }
}
