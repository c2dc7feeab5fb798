package com.torvolia.basead.handler;

import com.torvolia.basead.ad.PreloadReporter;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.callback.InstallCheckCallback;
import com.torvolia.core.common.lifecycle.SdkContext;

/**
 * Stand-in for the closed ad SDK's queued install check: looks the offer's app up and answers the
 * callback.
 */
public class InstallCheckTask implements Runnable {
    private final OfferClickInfo offer;
    private final InstallCheckCallback callback;

    public InstallCheckTask(OfferClickInfo offer, String scene, String sourceId, InstallCheckCallback callback) {
        this.offer = offer;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean installed = PreloadReporter.isAppInstalled(SdkContext.getInstance().getContext(), offer);
        if (callback != null) {
            callback.onResult(installed);
        }
    }
}
