package com.torvolia.basead.monitor;

import android.view.View;

import com.torvolia.basead.ui.OwnNativeTUView;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's ad event monitor; the ad service it reports to is not rebuilt.
 */
public class AdEventMonitor {
    public AdEventMonitor(OfferInfo offer, CacheConfig config) {
    }

    public void attachView(View view) {
    }

    public void onEvent(int eventCode, OwnNativeTUView adView) {
    }

    public void release() {
    }
}
