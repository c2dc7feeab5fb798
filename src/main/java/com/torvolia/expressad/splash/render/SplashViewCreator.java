/*
 * Builds a TUSplashNativeView for a splash view and reports the result to a SplashViewListener.
 * The listener gets the new view on success, or the message "View render error." if construction
 * throws.
 */
package com.torvolia.expressad.splash.render;

import android.content.Context;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.splash.listener.SplashViewListener;
import com.torvolia.expressad.splash.model.SplashConfig;
import com.torvolia.expressad.splash.view.TUSplashNativeView;
import com.torvolia.expressad.splash.view.TUSplashView;

public class SplashViewCreator {
    private static void renderInto(Context context, TUSplashView splashView, SplashConfig config, SplashViewListener listener) {
        try {
            TUSplashNativeView nativeView = new TUSplashNativeView(context, splashView, config);
            if (listener != null) {
                listener.onSuccess(nativeView);
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onError("View render error.");
            }
        }
    }

    public static void render(TUSplashView splashView, SplashConfig config, SplashViewListener listener) {
        Context context = splashView.getContext();
        // The view's own context is preferred; the scheduler's context is used only when the view
        // returns null.
        if (context == null) {
            context = TaskScheduler.getInstance().getContext();
        }
        try {
            // The listener is called without a null check, so it must not be null. An exception
            // thrown by onSuccess itself is also caught and turned into an onError call.
            listener.onSuccess(new TUSplashNativeView(context, splashView, config));
        } catch (Throwable e) {
            listener.onError("View render error.");
        }
    }
}
