package com.bytedance.sdk.shortplay.core.feed;

import android.view.View;

import com.bytedance.sdk.shortplay.api.ShortPlay;

/** A draw-ad page shown after the episode of the given index. */
public final class AdPlaceholderItem extends FeedItem {
    public final ShortPlay shortPlay;
    public final View adView;

    public AdPlaceholderItem(ShortPlay shortPlay, int index, View adView) {
        super(index);
        this.shortPlay = shortPlay;
        this.adView = adView;
    }
}
