/*
 * Stand-in for the closed ad mediation SDK's splash ad (com.torvolia.splashad.api.TUSplashAd).
 * No ad service: loadAd() answers on the main looper (TUSDK.load) with onAdLoaded(false) for a
 * known placement, else onNoAdError.
 */
package com.torvolia.splashad.api;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUSDK;

public class TUSplashAd {
    private final String placementId;
    private final TUSplashAdListener listener;

    public TUSplashAd(Context context, String placementId, TUSplashAdListener listener, int timeoutMs) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        TUSDK.load(placementId, new TUSDK.LoadAnswer() {
            @Override
            public void onLoaded(TUAdInfo info) {
                listener.onAdLoaded(false);
            }

            @Override
            public void onFailed(AdError error) {
                listener.onNoAdError(error);
            }
        });
    }
}
