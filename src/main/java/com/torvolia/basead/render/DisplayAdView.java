/*
 * Display-style ad view that adds a way to fetch the renderer's view for the inherited container
 * and drops its listener on destroy.
 */
package com.torvolia.basead.render;

import android.content.Context;
import android.view.View;

import com.torvolia.core.common.bidding.CacheConfig;

public final class DisplayAdView extends BaseAdView {
    private final String adType;

    public DisplayAdView(Context context, BaseAdView.ViewConfig viewConfig, CacheConfig cacheConfig) {
        super(context, viewConfig, cacheConfig);
        this.adType = "m";
    }

    public final View getAdView() {
        if (this.mediaRenderer != null) {
            return this.mediaRenderer.createView(this.container);
        }
        return null;
    }

    @Override
    public final void destroy() {
        // Base cleanup runs first, then adListener is cleared so this view no longer holds the
        // listener after teardown.
        super.destroy();
        this.adListener = null;
    }
}
