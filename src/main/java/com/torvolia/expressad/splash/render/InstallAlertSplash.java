/*
 * Splash controller variant that pauses and resumes delayed handler work around an install prompt
 * and tells the H5 page about it. Showing the prompt sets installAlertShowing and removes pending
 * message 1 from the handler. Hiding it clears the flag and reposts message 1 one second later.
 * Message 1 is only touched while countdown is above zero. Each change is announced to the page
 * with SplashJsUtils.sendEventToH5, but only while the webview exists and is not destroyed.
 */
package com.torvolia.expressad.splash.render;

import android.content.Context;

import com.torvolia.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.splash.js.SplashJsUtils;
import com.torvolia.expressad.splash.view.TUSplashView;

public final class InstallAlertSplash extends SplashBaseController {
    public InstallAlertSplash(Context context, String str, String str2) {
        super(context, str, str2);
    }

    private void showInstallAlert() {
        installAlertShowing = true;
        if (countdown > 0 && handler != null) {
            // Removing message 1 holds back the delayed handler work while the prompt is visible;
            // with a zero countdown or no handler, nothing is cancelled.
            handler.removeMessages(1);
        }
        TUSplashView splashView = this.splashView;
        if (splashView != null) {
            WindVaneWebView windVaneWebView = splashView.getSplashWebview();
            if (windVaneWebView != null && !windVaneWebView.isDestroyed()) {
                SplashJsUtils.sendEventToH5(windVaneWebView, "onInstallAlertShow", "");
            }
        }
    }

    private void hideInstallAlert() {
        installAlertShowing = false;
        if (countdown > 0 && handler != null) {
            handler.removeMessages(1);
            // Message 1 is removed before it is re-sent, so only one copy is pending, and it is
            // posted after 1000 ms.
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
        TUSplashView splashView = this.splashView;
        if (splashView != null) {
            WindVaneWebView windVaneWebView = splashView.getSplashWebview();
            if (windVaneWebView != null && !windVaneWebView.isDestroyed()) {
                SplashJsUtils.sendEventToH5(windVaneWebView, "onInstallAlertHide", "");
            }
        }
    }

    @Override
    public final void onCampaignReady(AdUnitInfo campaignEx) {
        // prepare() runs on the campaign before the shared handleCampaign path. A throw from
        // prepare is swallowed, and a null campaign is still passed on to handleCampaign.
        try {
            if (campaignEx != null) {
                campaignEx.prepare();
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        handleCampaign(campaignEx);
    }
}
