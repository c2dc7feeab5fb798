package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.core.feed.FeedAdapter;
import com.bytedance.sdk.shortplay.core.feed.FeedItem;
import com.bytedance.sdk.shortplay.core.feed.VideoFeedItem;

import java.util.HashMap;

/** Applies fresh like/collect states to episodes whose data came from the cache. */
final class PrefetchCallback implements ShortPlayRequests.BehaviorCallback<HashMap<String, ShortPlayRequests.BehaviorInfo>> {
    private final DetailFragment fragment;

    PrefetchCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HashMap<String, ShortPlayRequests.BehaviorInfo> result) {
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("prefetch") {
            @Override
            public void run() {
                FeedAdapter adapter = DetailFragment.getFeedAdapter(fragment);
                if (adapter == null) return;
                for (FeedItem item : adapter.items) {
                    PlayData data = item instanceof VideoFeedItem ? ((VideoFeedItem) item).playData : null;
                    ShortPlayRequests.BehaviorInfo info = data == null ? null
                            : result.get(data.episode.vid + data.episode.id);
                    if (info == null) continue;
                    data.episode.totalLikeCount = info.likeCount;
                    data.episode.isLiked = info.liked;
                    data.shortPlay.totalCollectCount = info.collectCount;
                    data.shortPlay.isCollected = info.collected;
                }
            }
        });
    }

    @Override
    public void onFail() {
    }
}
