/*
 * Improve-click view controller tied to a native ad. Its only addition is the layout of the
 * overlay it places: wrap-content in both directions, anchored to the bottom center with zero
 * margins once the ad has an adView.
 */
package com.torvolia.basead.nativead.media;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvolia.basead.ui.improveclick.ImproveClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

final class ImproveClickLayer extends com.torvolia.basead.ui.improveclick.ImproveClickViewController {
    final BaseNativeAd outer;

    public ImproveClickLayer(BaseNativeAd baseNativeAd, ViewGroup container, OfferClickInfo adOfferInfo, CacheConfig placement, int clickMode, ImproveClickHandler.ImproveCallback improveCallback) {
        super(container, adOfferInfo, placement, clickMode, improveCallback);
        outer = baseNativeAd;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without an adView no gravity is set, so the params keep FrameLayout's default placement.
        if (outer.adView != null) {
            // bottom center
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params.setMargins(0, 0, 0, 0);
        }

        return params;
    }
}
