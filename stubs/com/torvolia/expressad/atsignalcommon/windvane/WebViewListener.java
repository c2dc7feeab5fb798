package com.torvolia.expressad.atsignalcommon.windvane;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/** Stand-in (closed ad SDK web container): page, bridge and render events of an ad WebView. */
public interface WebViewListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onEvent(String type, int a, int b);

    void onResult(Object filter, String value);

    void onCommand(Object filter);

    String getJsonValue(String key);

    void readyState(WebView view, int state);

    void loadingResourceStatus(WebView view, int errorCode);

    void onProgressChanged(WebView view, int progress);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onRenderProcessGone(WebView view);
}
