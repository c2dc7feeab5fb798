package com.torvolia.basead.handler;

import android.content.Context;

import com.torvolia.basead.tracking.AdTrackingInfo;
import com.torvolia.basead.ui.OwnNativeTUView;
import com.torvolia.core.api.IOfferClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's click handler of native ads. It opens no landing page or store
 * (the ad service is not rebuilt); a click is reported to the listener as started, clicked and
 * finished.
 */
public class ClickHandler {
    private Listener listener;

    public ClickHandler(Context context, CacheConfig config, OfferInfo offer, OwnNativeTUView adView) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isProcessing() {
        return false;
    }

    public void handleClick(AdTrackingInfo info) {
        Listener current = listener;
        if (current != null) {
            current.onClickStart();
            current.onClicked();
            current.onClickFinished();
        }
    }

    public void release() {
        listener = null;
    }

    public interface Listener {
        void onClickStart();

        void onClickFinished();

        void onClicked();

        void onDeeplinkResult(boolean success);

        boolean interceptClick(String url, IOfferClickHandler handler);
    }
}
