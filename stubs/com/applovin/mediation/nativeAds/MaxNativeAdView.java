/*
 * Stand-in for the AppLovin MAX SDK's native ad view (closed, not served): the click hand-off its
 * callers make, which records nothing.
 */
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
