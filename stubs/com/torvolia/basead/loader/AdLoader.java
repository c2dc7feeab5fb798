package com.torvolia.basead.loader;

import android.content.Context;

import com.torvolia.basead.model.AdRequestParams;
import com.torvolia.core.api.IOfferClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in (closed ad SDK): loads and opens an ad's click target for the ad service. The closed
 * service call is not rebuilt: a load is kept as the last request and nothing is opened.
 */
public class AdLoader {
    protected final Context context;
    protected final CacheConfig config;
    protected final OfferClickInfo offer;
    protected final Object unit;
    private Listener listener;
    private AdRequestParams lastRequest;

    public AdLoader(Context context, CacheConfig config, OfferClickInfo offer, Object unit) {
        this.context = context;
        this.config = config;
        this.offer = offer;
        this.unit = unit;
    }

    /** A loader with the same context and placement for another ad unit. */
    public AdLoader(AdLoader base, Object unit) {
        this(base.context, base.config, base.offer, unit);
    }

    public void setListener(Listener listener) { this.listener = listener; }
    public void load(AdRequestParams params) { lastRequest = params; }
    public void release() { listener = null; }

    /** Events of a load. */
    public interface Listener {
        boolean shouldOverrideUrl(String url, IOfferClickHandler handler);

        void onAdClick();

        void onAdStart();

        void onAdEnd();

        void onDeeplinkResult(boolean success);
    }
}
