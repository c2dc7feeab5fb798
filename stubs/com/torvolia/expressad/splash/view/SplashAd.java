package com.torvolia.expressad.splash.view;

import android.view.ViewGroup;

import com.torvolia.basead.render.api.AdObject;
import com.torvolia.expressad.out.SplashAdListener;

/**
 * Stand-in (closed ad SDK): an express splash ad shown in a container through a TUSplashView;
 * closing removes it and reports close type 1.
 */
public class SplashAd implements AdObject {
    private SplashAdListener listener;
    private TUSplashView view;

    public void setAdListener(SplashAdListener listener) { this.listener = listener; }

    public void show(ViewGroup container) {
        view = new TUSplashView(container.getContext());
        container.addView(view);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void closeAd() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (listener != null) {
            listener.onClose(1);
        }
    }

    public void release() {
        listener = null;
        view = null;
    }

    @Override
    public boolean isReady() {
        return listener != null;
    }
}
