/*
 * Adapts WebViewRenderManager render events for one campaign into SplashLoader calls. A finished
 * page counts as ready only for campaigns that do not need a ready state. Other campaigns wait for
 * onReadyState, where 1 means ready and any other value is reported as the error "readyState 2".
 */
package com.torvolia.expressad.splash.render;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

final class WebViewReadyListener implements WebViewRenderManager.RenderCallback{
    final SplashLoader loader;
    final AdUnitInfo campaign;
    final int resourceType;

    public WebViewReadyListener(SplashLoader loader2,AdUnitInfo campaignEx, int i) {
        this.loader = loader2;
        this.campaign = campaignEx;
        this.resourceType = i;
    }


    @Override
    public final void onPageLoaded() {
        if (!campaign.needsReadyState()) {
            SplashLoader.onWebViewReady(loader, campaign, resourceType);
        }
    }

    @Override
    public final void onReadyState(int state) {
        if (state == 1) {
            SplashLoader.onWebViewReady(loader, campaign, resourceType);
        } else {
            SplashLoader.onWebViewError(loader, "readyState 2", campaign);
        }
    }

    @Override
    public final void onError(String errorMsg) {
        SplashLoader.onWebViewError(loader, errorMsg, campaign);
    }
}
