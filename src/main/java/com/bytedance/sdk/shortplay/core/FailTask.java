package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.core.feed.FeedAdapter;
import com.bytedance.sdk.shortplay.core.feed.VideoFeedItem;

/** Marks the episodes start..start+size-1 whose data failed to load, so their pages show the error view. */
final class FailTask extends MainThreadExecutor.MainTask {
    private final DetailFragment fragment;
    private final int start;
    private final int size;
    private final PSSDK.ErrorInfo error;

    FailTask(DetailFragment fragment, String name, int start, int size, PSSDK.ErrorInfo error) {
        super(name);
        this.fragment = fragment;
        this.start = start;
        this.size = size;
        this.error = error;
    }

    @Override
    public void run() {
        FeedAdapter adapter = DetailFragment.getFeedAdapter(fragment);
        if (adapter == null) return;
        for (int index = start; index < start + size; index++) {
            int pos = adapter.getPositionOfIndex(index);
            if (pos < 0) continue;
            VideoFeedItem item = (VideoFeedItem) adapter.items.get(pos);
            if (item.playData == null) {
                item.error = error;
                adapter.notifyItemChanged(pos);
            }
        }
    }
}
