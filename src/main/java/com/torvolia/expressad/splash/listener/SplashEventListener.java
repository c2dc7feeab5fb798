/*
 * Callbacks reporting splash start, end, integer progress, a ready ad unit, or error text.
 */
package com.torvolia.expressad.splash.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public interface SplashEventListener {

    void onStart();

    void onEnd();

    void onProgress(int progress);

    void onAdReady(AdUnitInfo ad);

    void onError(String error);
}
