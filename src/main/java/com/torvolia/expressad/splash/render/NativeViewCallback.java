/*
 * Receives the outcome of building a native splash view for one campaign and feeds it back into
 * SplashLoader. On success the view is installed on the loader's splash view as a dynamic native
 * view, and the loader is told the native view is ready. On failure the load is marked failed and
 * an AdError with code 880034 and the given message is reported.
 */
package com.torvolia.expressad.splash.render;

import android.view.View;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.splash.listener.SplashViewListener;

final class NativeViewCallback implements SplashViewListener{
    final SplashLoader loader;
    final AdUnitInfo campaign;
    final int resourceType;

    public NativeViewCallback( SplashLoader loader2,AdUnitInfo campaignEx, int resourceType) {
        this.loader = loader2;
        this.campaign = campaignEx;
        this.resourceType = resourceType;
    }

    /**
     * 视图创建成功。
     *
     * @param adView 广告视图。
     */
    @Override
    public final void onSuccess(View adView) {
        // If the loader has no splash view at this point, the built view is dropped and the loader
        // is not notified.
        if (SplashLoader.getSplashView(loader) != null) {
            SplashLoader.getSplashView(loader).setDynamicView(true);
            SplashLoader.getSplashView(loader).setSplashNativeView(adView);
            SplashLoader.onNativeViewReady(loader, campaign, resourceType);
        }
    }

    /**
     * @param errorMsg 错误消息。
     */
    @Override
    public final void onError(String errorMsg) {
        AdError adError = new AdError(880034);
        adError.setMessage(errorMsg);
        // The load is marked failed before the error report goes out.
        SplashLoader.markLoadFailed(loader);
        SplashLoader.reportError(loader, adError, campaign);
    }

}
