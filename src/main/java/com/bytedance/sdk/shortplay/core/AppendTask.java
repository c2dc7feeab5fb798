package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.core.feed.FeedAdapter;
import com.bytedance.sdk.shortplay.core.feed.FeedItem;
import com.bytedance.sdk.shortplay.core.feed.VideoFeedItem;

import java.util.ArrayList;
import java.util.List;

/** Puts loaded episodes into their pages and hands the loaded episodes, in order, to the preloader. */
final class AppendTask extends MainThreadExecutor.MainTask {
    private final DetailFragment fragment;
    private final PSSDK.FeedListLoadResult<PlayData> result;

    AppendTask(DetailFragment fragment, String name, PSSDK.FeedListLoadResult<PlayData> result) {
        super(name);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        FeedAdapter adapter = DetailFragment.getFeedAdapter(fragment);
        if (adapter == null) return;
        for (PlayData data : result.dataList) {
            int pos = adapter.getPositionOfIndex(data.episode.index);
            if (pos < 0) continue;
            VideoFeedItem item = (VideoFeedItem) adapter.items.get(pos);
            item.playData = data;
            item.error = null;
            adapter.notifyItemChanged(pos);
        }
        List<PlayData> loaded = new ArrayList<>();
        for (FeedItem item : adapter.items) {
            if (item instanceof VideoFeedItem && ((VideoFeedItem) item).playData != null) {
                loaded.add(((VideoFeedItem) item).playData);
            }
        }
        VideoEngineCache.setPreloadList(loaded);
    }
}
