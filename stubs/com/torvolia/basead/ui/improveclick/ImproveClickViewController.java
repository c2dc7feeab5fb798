package com.torvolia.basead.ui.improveclick;

import android.view.ViewGroup;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the closed ad SDK's "improve click" controller of a native ad: keeps the parameters
 * the ad hands it and the last event; the overlays it drives come from the ad service's policy,
 * which is not rebuilt.
 */
public class ImproveClickViewController {
    protected final ViewGroup container;
    protected final Map<String, Object> params = new HashMap<>();
    protected int lastEvent;

    public ImproveClickViewController(ViewGroup container, OfferClickInfo offer, CacheConfig config, int mode,
                                      ImproveClickHandler.ImproveCallback callback) {
        this.container = container;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void putParams(HashMap<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    public void onEvent(int event) {
        lastEvent = event;
    }
}
