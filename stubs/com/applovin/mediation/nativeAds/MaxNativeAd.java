/*
 * Stand-in for the AppLovin MAX SDK's native ad (closed, not served): only the type its callers name.
 */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
