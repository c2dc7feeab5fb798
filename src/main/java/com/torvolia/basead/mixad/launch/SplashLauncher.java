/*
 * Starts a mixed splash ad by registering the caller's listener under the offer's request id with
 * the shared splash manager, then opening the splash activity for that offer, so the listener
 * exists before the activity starts.
 */
package com.torvolia.basead.mixad.launch;

import android.app.Activity;

import com.torvolia.basead.mixad.MixSplashManager;
import com.torvolia.basead.ui.activity.TUMixSplashActivity;
import com.torvolia.core.basead.model.OfferInfo;
import com.torvolia.core.common.mix.splash.api.SplashAdLauncher;

public final class SplashLauncher implements SplashAdLauncher {
    @Override
    public final void launch(Activity activity, OfferInfo offerInfo, SplashAdLauncher.Listener callback) {
        // Any null argument makes launch a silent no-op, with nothing registered or started.
        if (activity == null || offerInfo == null || callback == null) {
            return;
        }

        MixSplashManager.getInstance().registerListener(offerInfo.requestId, callback);
        TUMixSplashActivity.start(activity, offerInfo);
    }
}
