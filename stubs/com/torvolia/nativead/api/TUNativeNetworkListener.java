/*
 * Stand-in for the closed ad mediation SDK's native load listener (com.torvolia.nativead.api).
 */
package com.torvolia.nativead.api;

import com.torvolia.core.api.AdError;

public interface TUNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
