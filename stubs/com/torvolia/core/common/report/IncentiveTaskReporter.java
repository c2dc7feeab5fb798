package com.torvolia.core.common.report;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's incentive task reporter; the ad service it reports to is not
 * rebuilt, so it sends nothing.
 */
public class IncentiveTaskReporter {
    public static void report(CacheConfig config, OfferClickInfo offer, long startTime, boolean done, long videoLength,
                              int lastAction) {
    }
}
