package com.torvolia.basead;

import com.torvolia.core.api.IExHandlerBaseAd;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.bidding.OfferInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the closed ad SDK's download-status facade of the rendering layer: keeps the data-fetch
 * listeners native ads register for download offers. The download service itself is not rebuilt, so
 * pause() has no download to pause.
 */
public class PreloadReporter {
    private static final PreloadReporter INSTANCE = new PreloadReporter();
    private final List<IExHandlerBaseAd.DataFetchListener> listeners = new CopyOnWriteArrayList<>();

    public static PreloadReporter getInstance() {
        return INSTANCE;
    }

    public void addDataFetchListener(IExHandlerBaseAd.DataFetchListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDataFetchListener(IExHandlerBaseAd.DataFetchListener listener) {
        listeners.remove(listener);
    }

    public void pause(OfferInfo offerInfo) {
    }

    /** Base of the status listeners: tied to one offer, told each new status text. */
    public abstract static class BaseDataFetchListener implements IExHandlerBaseAd.DataFetchListener {
        protected final OfferClickInfo offerInfo;

        public BaseDataFetchListener(OfferClickInfo offerInfo) {
            this.offerInfo = offerInfo;
        }

        @Override
        public abstract void onStatusChanged(String statusText);
    }
}
