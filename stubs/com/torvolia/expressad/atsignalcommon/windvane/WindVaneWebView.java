package com.torvolia.expressad.atsignalcommon.windvane;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in (closed ad SDK web container): the ad WebView with the ids and listeners the SDK attaches to it. */
public class WindVaneWebView extends WebView {
    private boolean destroyed;
    private String localRequestId;
    private String rid;
    private int tempTypeForMetrics;
    private Object object;
    private Object webViewListener;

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
    public String getLocalRequestId() { return localRequestId; }
    public void setRid(String rid) { this.rid = rid; }
    public String getRid() { return rid; }
    public void setTempTypeForMetrics(int type) { this.tempTypeForMetrics = type; }
    public void setObject(Object object) { this.object = object; }
    public Object getObject() { return object; }
    public void setWebViewListener(Object listener) { this.webViewListener = listener; }
}
