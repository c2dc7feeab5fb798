package com.torvolia.expressad.atsignalcommon.windvane;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in (closed ad SDK web container): the ad WebView with the ids the SDK attaches to it; its page events go to its WebViewListener. */
public class WindVaneWebView extends WebView {
    private boolean destroyed;
    private String localRequestId;
    private String rid;
    private int tempTypeForMetrics;
    private Object object;

    public WindVaneWebView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    public boolean isDestroyed() { return destroyed; }
    public void setLocalRequestId(String localRequestId) { this.localRequestId = localRequestId; }
    public void setRid(String rid) { this.rid = rid; }
    public void setTempTypeForMetrics(int type) { this.tempTypeForMetrics = type; }
    public void setObject(Object object) { this.object = object; }
    public void setWebViewListener(final WebViewListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }
}
