package com.torvolia.core.common.report;

import com.torvolia.core.common.bidding.CacheConfig;

/**
 * Stand-in for the closed ad SDK's video cache reporter; the ad service it reports to is not
 * rebuilt, so it sends nothing.
 */
public class VideoCacheReporter {
    public static void reportResult(String requestId, String source, String adId, String unitId, String status,
                                    long start, String message, long end, long length, int format, long cost,
                                    String sessionId, int cachePercent, CacheConfig config) {
    }

    public static void reportResultWithProgress(String requestId, String source, String adId, String unitId,
                                                String status, long start, String message, long end, long length,
                                                int format, long cost, String sessionId, long durationMs,
                                                long elapsedMs, int cachePercent, int percent, CacheConfig config) {
    }
}
