package com.torvolia.basead.helper;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's "improve click" policy helper: reads the improve mode of the
 * placement's policy.
 */
public class ImproveHelper {
    public static int getImproveType(CacheConfig config, Context context) {
        return config == null || config.policy == null ? 0 : config.policy.getImproveMode();
    }

    public static boolean isImproveEnabled(OfferClickInfo offer, CacheConfig config) {
        return offer != null && getImproveType(config, null) > 0;
    }
}
