package com.bytedance.sdk.shortplay.core.feed;

/** One page of the player's pager: an episode (VideoFeedItem) or an ad (AdPlaceholderItem). */
public abstract class FeedItem {
    public final int index;

    protected FeedItem(int index) {
        this.index = index;
    }
}
