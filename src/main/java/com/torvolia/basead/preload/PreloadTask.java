/*
 * Wires up one offer's video preload. The constructor obtains the VideoDownloadTask for the
 * offer's video URL from VideoCacheManager, passes it the cache limits from the policy, and
 * attaches a progress listener and a task listener before start() is called. Progress at or above
 * the policy percentage goes to PreloadCallbackHub keyed by the video URL. Completion is reported
 * to VideoCacheReporter and the hub, and onProgress callbacks are reported to VideoCacheReporter
 * and PreloadReporter. The shared policy object may get the cached percent written back into it.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.error.ErrorDetail;
import com.torvolia.basead.ad.PreloadReporter;
import com.torvolia.core.common.bidding.BiddingOfferInfo;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.res.video.CacheInfo;
import com.torvolia.core.common.res.video.VideoCacheManager;
import com.torvolia.core.common.res.video.VideoDownloadTask;

public class PreloadTask {

    final String tag = "on";
    private VideoDownloadTask loader;
    private OfferClickInfo offer;
    private String unitId;
    private String source;
    private CacheSetting requestConfig;
    private CacheConfig adRequest;
    /**
     * Stays 0 unless the byte-limit condition in the constructor holds, in which case it holds the
     * policy's preload byte count.
     */
    long cacheTimeout;
    private String adId;
    private int adFormat;

    /**
     * The latest progress snapshot from the loader. It is null until the first onProgressInfo, and
     * whether it is set decides which report onProgress sends.
     */
    VideoDownloadTask.ProgressInfo resource;
    String sessionId = "";

    public PreloadTask(String context, OfferClickInfo offerInfo, CacheSetting policyInfo, CacheConfig adRequest) {
        // The video URL doubles as the loader lookup key and as the key for hub notifications.
        this.unitId = offerInfo.getVideoUrl();
        this.offer = offerInfo;
        this.requestConfig = policyInfo;
        this.adRequest = adRequest;
        this.source = context;
        this.adId = offerInfo.getOfferId();
        this.adFormat = offerInfo.getFormat();
        // sessionId stays "" for offers that are not BiddingOfferInfo.
        if (offerInfo instanceof BiddingOfferInfo) {
            sessionId = ((BiddingOfferInfo) offerInfo).getSessionId();
        }

        loader = VideoCacheManager.getInstance().getOrCreate(this.unitId);
        // For example, preload type 4 with full-cache flag 0 and percent 30 sets cacheTimeout to
        // the preload bytes. A full-cache flag of 1 or a percent of 0 leaves it at 0.
        if (TextUtils.equals(String.valueOf(policyInfo.getPreloadType()), "4")
                && policyInfo.getFullCacheFlag() != 1
                && policyInfo.getVideoCachePercent() > 0) {
            cacheTimeout = policyInfo.getPreloadBytes();
        }

        // The limits are handed over before the listeners are attached and before start() calls
        // startPreload.
        loader.updateCacheInfo(new CacheInfo(policyInfo.getVideoCachePercent(), policyInfo.getCacheStrategy(), cacheTimeout));
        loader.addListener(new VideoDownloadTask.ProgressListener() {

            @Override
            public void onProgressInfo(VideoDownloadTask.ProgressInfo resource) {
                if (resource != null) {
                    PreloadTask.this.resource = resource;
                    //说明只预加载指定时常的视频进度
                    if (cacheTimeout > 0 && cacheTimeout == resource.getBytes()) {
                        policyInfo.setCachedPercent(PreloadTask.this.resource.getPercent());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public boolean shouldContinue(int progress, long bytes, long async) {
                // Example with policy percent 30: progress 25 returns false with no notification,
                // while progress 30 or more notifies the hub and returns true.
                if (progress >= requestConfig.getVideoCachePercent()) {
                    PreloadCallbackHub.getInstance().notifyProgress(unitId, progress);
                    return true;
                }
                return false;
            }
        });

        // This is an assignment, not an add, so any TaskListener previously held by this loader
        // object is replaced, while the progress listener above was appended.
        loader.listener = new VideoDownloadTask.TaskListener() {
            @Override
            public void onComplete(String code, String message, long startTs, long endTs,
                                   long length, long totalTs) {
                // Reports status "0" with 0 in the length position and totalTs - length as a
                // computed value. After that it always notifies the hub's onResult with the built
                // error.
                com.torvolia.core.common.report.VideoCacheReporter.reportResult(offer.getRequestId(),
                        source, adId, unitId,
                            "0", startTs, message, endTs, 0, adFormat,
                            totalTs - length, sessionId,
                            policyInfo.getVideoCachePercent(), adRequest);
                PreloadCallbackHub.getInstance().notifyResult(unitId, ErrorBuilder.build(code, message));
            }

            @Override
            public void onProgress(long startTs, long endTs, long length, long total, long curTs) {

                // With a progress snapshot, the fuller report adds its duration, elapsed time and
                // percent; without one, the plain report is sent.
                if (resource != null) {
                    com.torvolia.core.common.report.VideoCacheReporter.reportResultWithProgress(offer.getRequestId(),
                            source, adId, unitId,
                            "1", startTs, null,
                            endTs, length, adFormat,
                            curTs - total, sessionId,
                            resource.getDurationMs(), resource.getElapsedMs(),
                            policyInfo.getVideoCachePercent(), resource.getPercent(), adRequest);
                } else {
                    com.torvolia.core.common.report.VideoCacheReporter.reportResult(offer.getRequestId(),
                            source, adId, unitId,
                            "1", startTs, null, endTs,
                            length, adFormat, curTs - total,
                            sessionId,
                            policyInfo.getVideoCachePercent(), adRequest);
                }
                // Runs after whichever report was sent, on every onProgress call.
                PreloadReporter.handleAdClick(30, offer, new ErrorDetail("", ""));

            }
        };
    }


    /**
     * The listeners were attached in the constructor, so they receive events from this start.
     */
    public final void start() {
        loader.startPreload();
    }

}
