/*
 * Stand-in for the closed ad mediation SDK's native event listener (com.torvolia.nativead.api).
 */
package com.torvolia.nativead.api;

import com.torvolia.core.api.TUAdInfo;

public interface TUNativeEventExListener {
    void onAdImpressed(TUNativeAdView view, TUAdInfo adInfo);

    void onAdClicked(TUNativeAdView view, TUAdInfo adInfo);

    void onAdVideoStart(TUNativeAdView view);

    void onAdVideoEnd(TUNativeAdView view);

    void onAdVideoProgress(TUNativeAdView view, int progress);

    void onDeeplinkCallback(TUNativeAdView view, TUAdInfo adInfo, boolean success);
}
