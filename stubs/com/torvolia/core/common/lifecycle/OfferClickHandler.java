package com.torvolia.core.common.lifecycle;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.callback.InstallCheckHandler;

/**
 * Stand-in for the closed ad SDK's offer click handler a host app may install.
 */
public interface OfferClickHandler {
    boolean isEnabled();

    void handleOfferClick(Context context, CacheConfig config, OfferClickInfo offer, String source, String info,
                          Runnable onClicked, InstallCheckHandler installCheckHandler);
}
