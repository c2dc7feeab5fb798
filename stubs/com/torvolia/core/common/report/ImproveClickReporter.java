package com.torvolia.core.common.report;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's improve-click reporter; the ad service it reports to is not
 * rebuilt, so it sends nothing.
 */
public class ImproveClickReporter {
    public static void report(OfferClickInfo offer, CacheConfig config, int improveType, boolean shown, int improveMode,
                              String param, int level, int mode) {
    }
}
