/*
 * Base for handlers driven by numbered ad events. setup stores the context, offer, cache config,
 * containers, display mode and callback that subclasses read, so it must run before onEvent.
 * onEvent then receives events until release is called, and hasEndcardImprove reads a flag from an
 * event's data map.
 */
package com.torvolia.basead.ui.improveclick;

import android.view.ViewGroup;

import java.util.Map;

public abstract class ImproveClickHandler {
    protected android.content.Context context;
    protected com.torvolia.core.common.bidding.CacheConfig adInfo;
    protected com.torvolia.core.common.bidding.OfferClickInfo offer;
    protected ViewGroup parentContainer;
    android.widget.RelativeLayout rootLayout;
    android.view.View overlayView;
    protected int showMode;
    protected ImproveCallback callback;

    /**
     * Only assigns fields. SpecialNoteImproveHandler calls this first, so these fields are set
     * before it builds its own view.
     */
    public void setup(android.content.Context c,
                      com.torvolia.core.common.bidding.OfferClickInfo offer,
                      com.torvolia.core.common.bidding.CacheConfig adInfo,
                      android.view.ViewGroup parent,
                      android.widget.RelativeLayout root,
                      android.view.View overlay,
                      int mode, ImproveCallback callback) {
        this.context = c;
        this.offer = offer;
        this.adInfo = adInfo;
        this.parentContainer = parent;
        this.rootLayout = root;
        this.overlayView = overlay;
        this.showMode = mode;
        this.callback = callback;
    }

    public interface ImproveCallback {
        void onAction(int p0, int p1);
    }

    public interface ImproveTimerListener extends ImproveCallback {
        void onStart();

        void onTick(long p0);

        void onFinish();
    }

    /**
     * Returns true only when the map holds key_has_endcard_improve mapped to Boolean.TRUE. A null
     * map, a missing key or a value of any other type gives false.
     */
    public static boolean hasEndcardImprove(Map<String, Object> map) {
        if (map != null) {
            Object value = map.get("key_has_endcard_improve");
            if (value != null) {
                boolean flag = false;
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }
                return flag;
            }
        }
        return false;
    }

    public abstract void release();
    public abstract void onEvent(int event, Map<String, Object> data);
}
