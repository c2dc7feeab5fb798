package com.torvolia.basead.ui.activity;

import android.app.Activity;

import com.torvolia.core.basead.model.OfferInfo;

/**
 * Stand-in for the closed ad SDK's mixed (third-party) splash activity; the third-party splash it
 * shows is not rebuilt, so nothing is started.
 */
public class TUMixSplashActivity {
    public static void start(Activity activity, OfferInfo offer) {
    }
}
