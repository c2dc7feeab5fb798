/* Stand-in for AppLovin's native ad (closed SDK internal): the ad service is not rebuilt, so a value maps to itself. */
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.v4;

public class AppLovinNativeAdImpl {
    public static Object u(v4 value) {
        return value;
    }
}
