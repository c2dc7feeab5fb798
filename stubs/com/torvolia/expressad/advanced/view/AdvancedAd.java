package com.torvolia.expressad.advanced.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.torvolia.basead.render.api.AdObject;
import com.torvolia.expressad.foundation.settings.AdStateCallback;
import com.torvolia.expressad.out.AdvancedAdListener;

/**
 * Stand-in (closed ad SDK): an advanced (H5) ad: a WebView showing the creative HTML, with its
 * status, size and listeners. The closed renderer is not rebuilt.
 */
public class AdvancedAd implements AdObject {
    private final String placementId;
    private final String html;
    private final Context context;
    private WebView view;
    private AdvancedAdListener listener;
    private AdStateCallback stateCallback;
    private int status;
    private int orientation;
    private int skipTime;
    private boolean paused;
    private boolean released;

    public AdvancedAd(String placementId, String html, Context context) {
        this.placementId = placementId;
        this.html = html;
        this.context = context;
    }

    public View getView() {
        if (view == null && context != null && !released) {
            view = new WebView(context);
            view.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        }
        return view;
    }

    public void setAdListener(AdvancedAdListener listener) { this.listener = listener; }
    public void setStateCallback(AdStateCallback callback) { this.stateCallback = callback; }
    public int getStatus() { return status; }

    public void setStatus(int status) {
        this.status = status;
        if (stateCallback != null) {
            stateCallback.onStateChanged(status);
        }
    }

    public void setOrientation(int orientation) { this.orientation = orientation; }
    public void setSkipTime(int skipTime) { this.skipTime = skipTime; }

    public void setSize(int width, int height) {
        View v = getView();
        if (v != null) {
            v.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
        }
    }

    public void pause(int reason) { paused = true; }
    public void resume(int reason) { paused = false; }

    public void release() {
        released = true;
        listener = null;
        if (view != null) {
            view.destroy();
            view = null;
        }
    }

    @Override
    public boolean isReady() {
        return !released && html != null && !html.isEmpty();
    }
}
