/*
 * Stand-in for the closed ad mediation SDK's native ad loader (com.torvolia.nativead.api.TUNative).
 * No ad service: makeAdRequest() answers on the main looper (TUSDK.load); getNativeAd() takes the
 * placement's loaded ad from the cache (TUSDK.takeLoaded), once.
 */
package com.torvolia.nativead.api;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUSDK;

public class TUNative {
    private final Context context;
    private final String placementId;
    private final TUNativeNetworkListener listener;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        TUSDK.load(placementId, new TUSDK.LoadAnswer() {
            @Override
            public void onLoaded(TUAdInfo info) {
                if (listener != null) listener.onNativeAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                if (listener != null) listener.onNativeAdLoadFail(error);
            }
        });
    }

    public NativeAd getNativeAd() {
        TUAdInfo info = TUSDK.takeLoaded(placementId);
        return info == null ? null : new NativeAd(context, info);
    }
}
