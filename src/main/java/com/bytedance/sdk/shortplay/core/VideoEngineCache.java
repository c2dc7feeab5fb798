/*
 * Holds TTVideoEngine instances keyed by episode vid in a lazily built LRU cache whose capacity
 * comes from the remote playing_preload_next_count setting. preloadEngine creates and prepares an
 * engine and caches it. setPreloadList installs the ordered episode list, and preloadNext walks
 * forward from the current episode through it. removeEngine takes an engine out for a caller, and
 * engines pushed out by capacity are released asynchronously.
 */
package com.bytedance.sdk.shortplay.core;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.strategy.RemoteSettings;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoEngineCache {

    /**
     * volatile makes the double-checked creation below publish a fully built cache.
     */
    @Nullable
    private static volatile LruCache<String, TTVideoEngine> engineCache = null;

    private static final CopyOnWriteArrayList<PlayData> preloadList = new CopyOnWriteArrayList<>();

    private static LruCache<String, TTVideoEngine> getEngineCache() {
        if (engineCache == null) {
            synchronized (VideoEngineCache.class) {
                if (engineCache == null) {
                    // The size is read once at creation, so later changes to the setting do not
                    // resize the cache.
                    int size = getPreloadCount();
                    // a preload count of 0 keeps a one-engine cache; preloadNext then preloads nothing
                    engineCache = new LruCache<String, TTVideoEngine>(Math.max(1, size)) {
                        @Override
                        protected void entryRemoved(boolean evicted, String key, TTVideoEngine oldValue, TTVideoEngine newValue) {
                            super.entryRemoved(evicted, key, oldValue, newValue);
                            // evicted is true only for capacity eviction; remove() and replacing
                            // put pass false, so those engines are not released here.
                            if (evicted && oldValue != null) {
                                oldValue.releaseAsync();
                            }
                        }
                    };
                }
            }
        }
        return engineCache;
    }

    public static TTVideoEngine removeEngine(PlayData playData) {
        // Returns null when the vid is not cached; a returned engine leaves the cache without
        // being released.
        return getEngineCache().remove(playData.episode.vid);
    }

    public static void preloadEngine(PlayData playData, PSSDK.ActionResultListener listener) {
        if (playData == null || TextUtils.isEmpty(playData.episode.vid)) {
            return;
        }

        LruCache<String, TTVideoEngine> cache = getEngineCache();
        TTVideoEngine engine = cache.get(playData.episode.vid);
        if (engine != null) {
            // 已经预加载过
            return;
        }
        TTVideoEngine videoEngine = EngineFactory.create(SdkConfig.getContext(), playData, true);
        if (videoEngine == null) {
            return;
        }
        videoEngine.setVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onPrepare(TTVideoEngine ttVideoEngine) {

            }

            @Override
            public void onReadyForDisplay(TTVideoEngine ttVideoEngine) {

            }

            // Only the prepared and error events reach the listener.
            @Override
            public void onPrepared(TTVideoEngine ttVideoEngine) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(com.ss.ttvideoengine.utils.Error error) {
                if (listener != null) {
                    listener.onFail(new PSSDK.ErrorInfo(error.code, error.description));
                }
            }
        });
        // The engine is cached right after prepare starts, so a second call for the same vid
        // returns early and its listener is never notified.
        videoEngine.prepare();
        // At capacity this evicts the least recently used engine and releases it; with capacity 1,
        // each preload drops the previous one.
        cache.put(playData.episode.vid, videoEngine);
    }

    public static void setPreloadList(List<PlayData> data) {
        VideoEngineCache.preloadList.clear();
        VideoEngineCache.preloadList.addAll(data);
    }

    private static int getPreloadCount() {
        int count = RemoteSettings.getConfigInt("playing_preload_next_count", 1);
        // Values outside 0..5 fall back to 1, e.g. 8 gives 1, while 0 is kept.
        count = count < 0 || count > 5 ? 1 : count;
        return count;
    }

    public static void preloadNext(PlayData current) {
        // indexOf uses PlayData.equals, so current must match an entry of the list set by
        // setPreloadList.
        int currentIndex = VideoEngineCache.preloadList.indexOf(current);
        if (currentIndex < 0) {
            return;
        }
        int nextIndex = currentIndex + 1;
        if (nextIndex < 0 || nextIndex >= VideoEngineCache.preloadList.size()) {
            return;
        }

        int preloadCount = getPreloadCount();
        if (preloadCount == 0) {
            return;
        }
        // Example: with six entries, current at index 2 and count 2, indexes 3 and 4 are
        // preloaded; with current at 4, only index 5 is.
        for (int index = 0; nextIndex < VideoEngineCache.preloadList.size() && index < preloadCount; index++) {
            preloadEngine(VideoEngineCache.preloadList.get(nextIndex), null);
            nextIndex++;
        }
    }
}
