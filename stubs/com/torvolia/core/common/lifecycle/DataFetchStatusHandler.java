package com.torvolia.core.common.lifecycle;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's data-fetch status handler a host app may install.
 */
public interface DataFetchStatusHandler {
    boolean isEnabled();

    void fillDataFetchStatus(Context context, OfferClickInfo offer, CacheConfig config);
}
