/*
 * Relays an improve-click callback into the owning native ad: each action code and area, together
 * with the view from createAdView, goes to onViewClick.
 */
package com.torvolia.basead.nativead.media;

import com.torvolia.basead.ui.improveclick.ImproveClickHandler;

final class ClickPositionListener implements ImproveClickHandler.ImproveCallback {
    final BaseNativeAd outer;

    public ClickPositionListener(BaseNativeAd baseNativeAd) {
        outer = baseNativeAd;
    }

    @Override
    public final void onAction(int actionCode, int actionArea) {
        BaseNativeAd baseNativeAd = outer;
        baseNativeAd.onViewClick(baseNativeAd.createAdView(), actionCode, actionArea);
    }
}
