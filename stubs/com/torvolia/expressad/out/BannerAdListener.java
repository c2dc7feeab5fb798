package com.torvolia.expressad.out;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK): events of an express ad view; every callback does nothing unless overridden. */
public abstract class BannerAdListener {
    public void onAdLoaded() { }
    public void onLoadFailed(String message) { }
    public void onAdReady(AdUnitInfo unit) { }
    public void onAdShow() { }
    public void onAdShown() { }
    public void onAdError() { }
    public void onAdClosed() { }
    public void onClose() { }
}
