package com.torvolia.basead.nativead.report;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's impression reporter; the ad service it reports to is not rebuilt.
 */
public class ImpressionReporter {
    private static final ImpressionReporter INSTANCE = new ImpressionReporter();

    public static ImpressionReporter getInstance() {
        return INSTANCE;
    }

    public static String buildKey(String requestId, String placementId) {
        return requestId + "_" + placementId;
    }

    public void report(Context context, String key, OfferInfo offer, CacheSetting setting) {
    }
}
