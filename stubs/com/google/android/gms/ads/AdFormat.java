package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad formats (play-services-ads is served only from Google's
 * Maven repository).
 */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE
}
