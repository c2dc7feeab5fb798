package com.torvolia.expressad.splash.render;

import android.os.Handler;
import android.os.Looper;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.splash.listener.SplashLoadListener;
import com.torvolia.expressad.splash.view.TUSplashView;

/**
 * Stand-in (closed ad SDK): loads a splash campaign into its view and reports to a
 * SplashLoadListener; the render listeners reach it through these static hooks.
 */
public class SplashLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TUSplashView splashView;
    private final SplashLoadListener listener;
    private boolean loadFailed;
    private boolean videoFailed;

    public SplashLoader(TUSplashView splashView, SplashLoadListener listener) {
        this.splashView = splashView;
        this.listener = listener;
    }

    public static Handler getHandler(SplashLoader loader) { return loader.handler; }
    public static TUSplashView getSplashView(SplashLoader loader) { return loader.splashView; }
    public static void markLoadFailed(SplashLoader loader) { loader.loadFailed = true; }
    public static void onVideoFailed(SplashLoader loader) { loader.videoFailed = true; }
    public static void onVideoLoadFinished() { }

    public static void loadHtml(SplashLoader loader, String url, AdUnitInfo campaign, int resourceType) {
        if (loader.splashView != null) {
            loader.splashView.getSplashWebview().loadUrl(url);
        }
    }

    public static void onWebViewReady(SplashLoader loader, AdUnitInfo campaign, int resourceType) {
        if (loader.listener != null) {
            loader.listener.onResult(campaign, resourceType);
        }
    }

    public static void onNativeViewReady(SplashLoader loader, AdUnitInfo campaign, int resourceType) {
        onWebViewReady(loader, campaign, resourceType);
    }

    public static void onWebViewError(SplashLoader loader, String message, AdUnitInfo campaign) {
        AdError error = new AdError(880034);
        error.setMessage(message);
        markLoadFailed(loader);
        reportError(loader, error, campaign);
    }

    public static void reportError(SplashLoader loader, AdError error, AdUnitInfo campaign) {
        if (loader.listener != null) {
            loader.listener.onFailed(error);
        }
    }
}
