package com.torvolia.core.common.callback;

import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's install check handler.
 */
public interface InstallCheckHandler {
    void checkInstall(OfferClickInfo offer, String sourceId, String scene, boolean checkNow, InstallCheckCallback callback);
}
