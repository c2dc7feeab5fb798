package com.torvolia.expressad.splash.view;

import android.content.Context;

import com.torvolia.expressad.atsignalcommon.windvane.WindVaneWebView;

/** Stand-in (closed ad SDK): the splash's ad WebView, tagged with the request it shows. */
public class TUSplashWebview extends WindVaneWebView {
    private String requestId;

    public TUSplashWebview(Context context) {
        super(context);
    }

    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
}
