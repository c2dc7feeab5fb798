package com.torvolia.basead.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.error.AdError;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

import java.util.Map;

/**
 * Stand-in for the closed ad SDK's base of the express and display ad views: the offer, the renderer
 * that draws it and the listener told of a failed show. The ad service that fills them is not
 * rebuilt.
 */
public class BaseAdView {
    protected final Context context;
    protected final ViewConfig viewConfig;
    protected final CacheConfig config;
    protected OfferClickInfo offerInfo;
    protected Object offer;
    protected ViewGroup container;
    protected MediaRenderer mediaRenderer;
    protected Map<String, Object> extras;
    public Listener adListener;

    public BaseAdView(Context context, ViewConfig viewConfig, CacheConfig config) {
        this.context = context;
        this.viewConfig = viewConfig;
        this.config = config;
    }

    public boolean isReady() {
        return offerInfo != null && mediaRenderer != null;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void destroy() {
        mediaRenderer = null;
    }

    public static class ViewConfig {
    }

    public interface Listener {
        void onShowFailed(AdError error);
    }

    public interface MediaRenderer {
        void render(ViewGroup container, Map<String, Object> extras, boolean shown);

        View createView(ViewGroup container);
    }
}
