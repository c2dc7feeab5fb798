package com.bytedance.sdk.shortplay.core.feed;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.core.PlayData;

/** An episode page; its data is null until loaded, and error is set when loading it failed. */
public final class VideoFeedItem extends FeedItem {
    public PlayData playData;
    public PSSDK.ErrorInfo error;

    public VideoFeedItem(int index, PlayData playData) {
        super(index);
        this.playData = playData;
    }
}
