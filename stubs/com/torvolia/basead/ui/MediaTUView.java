package com.torvolia.basead.ui;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's image/video media view of a native ad.
 */
public class MediaTUView extends BaseMediaTUView {
    private final BaseMediaTUView.OnCloseListener closeListener;

    public MediaTUView(Context context, OfferInfo offer, CacheConfig config, boolean autoPlay,
                       BaseMediaTUView.OnCloseListener closeListener) {
        super(context);
        this.closeListener = closeListener;
    }
}
