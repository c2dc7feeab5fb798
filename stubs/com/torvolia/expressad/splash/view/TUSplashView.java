package com.torvolia.expressad.splash.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.torvolia.expressad.splash.js.SplashJSBridgeImpl;

/** Stand-in (closed ad SDK): the splash container holding the H5 WebView or a native view, with its readiness flags. */
public class TUSplashView extends FrameLayout {
    private TUSplashWebview splashWebview;
    private SplashJSBridgeImpl bridge;
    private View nativeView;
    private boolean h5Ready;
    private boolean videoReady;
    private boolean dynamicView;

    public TUSplashView(Context context) {
        super(context);
    }

    public TUSplashWebview getSplashWebview() {
        if (splashWebview == null) {
            splashWebview = new TUSplashWebview(getContext());
        }
        return splashWebview;
    }

    public void setSplashNativeView(View view) {
        if (nativeView != null) {
            removeView(nativeView);
        }
        nativeView = view;
        if (view != null) {
            addView(view);
        }
    }

    public void setSplashJSBridgeImpl(SplashJSBridgeImpl bridge) { this.bridge = bridge; }
    public SplashJSBridgeImpl getSplashJSBridgeImpl() { return bridge; }
    public void setH5Ready(boolean ready) { this.h5Ready = ready; }
    public boolean isH5Ready() { return h5Ready; }
    public void setVideoReady(boolean ready) { this.videoReady = ready; }
    public boolean isVideoReady() { return videoReady; }
    public void setDynamicView(boolean dynamic) { this.dynamicView = dynamic; }
    public boolean isDynamicView() { return dynamicView; }
}
