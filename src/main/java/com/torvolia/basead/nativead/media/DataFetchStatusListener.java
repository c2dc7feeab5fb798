/*
 * Shows fetch status text on the owning ad's status view, building the ad view first when that
 * view is still null.
 */
package com.torvolia.basead.nativead.media;

import android.view.View;
import android.widget.TextView;

import com.torvolia.basead.PreloadReporter;
import com.torvolia.core.common.bidding.OfferClickInfo;

final class DataFetchStatusListener extends PreloadReporter.BaseDataFetchListener {
    final BaseNativeAd outer;

    public DataFetchStatusListener(BaseNativeAd baseNativeAd, OfferClickInfo offerInfo) {
        super(offerInfo);
        outer = baseNativeAd;
    }

    @Override
    public final void onStatusChanged(String statusText) {
        if (outer.statusView == null) {
            outer.createAdView();
        }
        // statusView is read again after createAdView, so a view assigned there is used; if it
        // stays null or isn't a TextView, the text is dropped.
        View statusView = outer.statusView;
        if (statusView instanceof TextView) {
            ((TextView) statusView).setText(statusText);
        }
    }
}
