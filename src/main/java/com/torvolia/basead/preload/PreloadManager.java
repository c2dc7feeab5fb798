/*
 * Static helpers that decide whether an offer counts as preloaded and keep small process-wide
 * registries. shouldPreloadOffer first settles an undetermined data-fetch status, then
 * shouldPreload picks a check by the request's height. That check is either the video being cached
 * to the policy percentage, the image being present in ResourceStorage, or the offer's data being
 * ready. Preloaded MRAID views are parked in pendingViews under buildKey and handed out once by
 * takeMraidView. loadedLevels keeps the highest level reported for each unit id.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.cache.VideoCacheIndex;
import com.torvolia.core.common.lifecycle.DataFetchStatusHandler;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.support.CacheKeyUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PreloadManager is responsible for managing the preloading of ads.
 */
public final class PreloadManager {

    public static final int STATUS_NONE = -1;//没有需要

    public static final int STATUS_READY = 0;//已准备好

    public static final int STATUS_COMPLETE = 100;//完成

    private static Map<String, Integer> loadedLevels = new HashMap<>();

    //MraidWebView 预加载

    private static ConcurrentHashMap<String, MraidWebView> pendingViews = new ConcurrentHashMap<>(3);

    /**
     * Because the view is removed, each parked view is returned at most once, and a second call
     * with the same key gets null.
     */
    public static MraidWebView takeMraidView(String key) {
        return pendingViews.remove(key);
    }

    /**
     * For example, request name "banner" and offer id "42" give the key "banner_42".
     */
    public static String buildKey(CacheConfig adRequest, OfferClickInfo adInfo) {
        return adRequest.name + "_" + adInfo.getOfferId();
    }

    public static boolean isCached(String httpUrl, int level) {
        // ResourceStorage is queried with the CacheKeyUtil form of the URL, so callers pass the
        // raw URL and must not convert it themselves.
        httpUrl = CacheKeyUtil.buildKey(httpUrl);
        return ResourceStorage.getInstance(TaskScheduler.getInstance().getContext()).contains(level, httpUrl);
    }

    public static boolean isCachedImage(String httpUrl) {
        return isCached(httpUrl, 1);
    }

    /**
     * Keeps the maximum: storing 0 and then updating with 100 stores 100, and a later update with
     * 30 leaves it at 100.
     */
    public static void updateLoadedLevel(String unitId, int level) {
        Integer loadedLevel = loadedLevels.get(unitId);
        if (loadedLevel == null || loadedLevel < level) {
            loadedLevels.put(unitId, level);
        }
    }

    public static void putMraidView(String key, MraidWebView mraidWebView) {
        pendingViews.put(key, mraidWebView);
    }

    /**
     * Does the same lookup as isCachedImage at level 1, except that an empty image URL returns
     * false straight away.
     */
    private static boolean isCachedResource(OfferClickInfo offer) {
        if (TextUtils.isEmpty(offer.getImageUrl())) {
            return false;
        }
        final String host = CacheKeyUtil.buildKey(offer.getImageUrl());
        return ResourceStorage.getInstance(TaskScheduler.getInstance().getContext()).contains(1, host);
    }

    /**
     * Heights are compared as strings, which amounts to checking for 1, 3 or 4. Any other height
     * needs no check and returns true.
     */
    public static boolean shouldPreload(OfferClickInfo offerInfo, int height, CacheSetting policyInfo) {
        if (TextUtils.equals(String.valueOf(height), "1")) {
            if (!TextUtils.isEmpty(offerInfo.getVideoUrl())) {
                return isLevelCached(offerInfo, policyInfo);
            }
            // When an image URL is present, both paths end in the same isCachedResource check.
            // This mode only matters when the image URL is empty: the offer then passes only if
            // its data is ready and the material cache level is exactly 1.
            if (policyInfo.getMaterialCacheMode() == 1 || policyInfo.getMaterialCacheLevel() > 0) {
                if (TextUtils.isEmpty(offerInfo.getImageUrl())) {
                    return offerInfo.isDataReady() && policyInfo.getMaterialCacheLevel() == 1;
                }
                return isCachedResource(offerInfo);
            }
            return isCachedResource(offerInfo);
        } else if (TextUtils.equals(String.valueOf(height), "3")) {
            // For height 3 the video check applies only in video cache mode 1. Otherwise ready
            // data is enough, with the cached image as the last fallback.
            if (offerInfo.getVideoCacheMode() == 1 && !TextUtils.isEmpty(offerInfo.getVideoUrl())) {
                return isLevelCached(offerInfo, policyInfo);
            }
            if (offerInfo.isDataReady()) {
                return true;
            }
            return isCachedResource(offerInfo);
        } else if (TextUtils.equals(String.valueOf(height), "4")) {
            // Data readiness is checked first, so isLevelCached and its recording side effect run
            // only for offers whose data is not ready.
            if (offerInfo.isDataReady()) {
                return true;
            }
            if (isLevelCached(offerInfo, policyInfo)) {
                return true;
            }
            return isCachedResource(offerInfo);
        }
        return true;
    }

    public static boolean isLevelCached(OfferClickInfo offerInfo, CacheSetting policyInfo) {
        // The policy's video cache percent is the threshold. For example, 30 is passed to
        // VideoCacheIndex.isCached together with the video URL.
        int level = policyInfo.getVideoCachePercent();
        String ec = offerInfo.getVideoUrl();
        if (TextUtils.isEmpty(ec)) {
            return false;
        }
        // A percent of 0 counts as cached without consulting the index and without recording
        // anything.
        if (level == 0) {
            return true;
        }
        boolean isCached = VideoCacheIndex.getInstance().isCached(ec, level);
        if (isCached) {
            // Recording happens only on a real index hit.
            ResourceRecorder.record(offerInfo, policyInfo);
        }
        return isCached;
    }

    public static boolean shouldPreloadOffer(OfferClickInfo offerInfo, CacheConfig adRequest) {
        if (offerInfo == null) {
            return false;
        }
        // -1 marks a status that has not been determined yet. It is resolved before the checks
        // run: by the handler when one exists and is enabled, otherwise it is set to 0.
        if (offerInfo.getDataFetchStatus() == -1) {
            DataFetchStatusHandler p = TaskScheduler.getInstance().getDataFetchStatusHandler();
            if (p != null && p.isEnabled()) {
                p.fillDataFetchStatus(TaskScheduler.getInstance().getContext(), offerInfo, adRequest);
            } else {
                offerInfo.setDataFetchStatus(0);
            }
        }
        // adRequest must be non-null here, because only offerInfo is null-checked.
        CacheSetting policyInfo = adRequest.policy;
        return shouldPreload(offerInfo, adRequest.height, policyInfo);
    }

    public static boolean hasMraidView(CacheConfig adRequest, OfferClickInfo offerInfo) {
        if (adRequest == null || offerInfo == null) {
            return false;
        }
        return pendingViews.containsKey(buildKey(adRequest, offerInfo));
    }

    public static boolean isFullyLoaded(String unitId) {
        Integer loadedLevel = loadedLevels.get(unitId);
        // True only when the highest recorded level is exactly 0. Because updateLoadedLevel keeps
        // the maximum, any later higher level makes this false from then on.
        return loadedLevel != null && loadedLevel == 0;
    }
}
