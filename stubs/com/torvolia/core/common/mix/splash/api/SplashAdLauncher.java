package com.torvolia.core.common.mix.splash.api;

import android.app.Activity;

import com.torvolia.core.basead.model.OfferInfo;

/**
 * Stand-in for the closed ad SDK's mixed splash launcher.
 */
public interface SplashAdLauncher {
    void launch(Activity activity, OfferInfo offerInfo, Listener listener);

    /** Listener of a mixed splash. */
    interface Listener {
    }
}
