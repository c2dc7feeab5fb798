package com.torvolia.expressad.out;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK): events of an express splash ad; every callback does nothing unless overridden. */
public abstract class SplashAdListener {
    public void onAdLoaded() { }
    public void onLoadFailed(String message) { }
    public void onAdReady(AdUnitInfo unit) { }
    public void onAdShow() { }
    public void onAdStart() { }
    public void onAdEnd() { }
    public void onClose(int closeType) { }
}
