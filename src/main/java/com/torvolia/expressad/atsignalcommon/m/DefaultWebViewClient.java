/*
 * A WebViewListener whose callbacks for page start and finish, errors, progress, SSL, render and
 * bridge events all do nothing, so a subclass can override only the events it needs. Only two
 * methods return a value: URL loading always returns true and JSON lookups always return an empty
 * object.
 */
package com.torvolia.expressad.atsignalcommon.m;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.torvolia.expressad.atsignalcommon.windvane.WebViewListener;

public class DefaultWebViewClient
        implements WebViewListener {

    /**
     * Protected so that subclasses can log under the same tag.
     */
    protected static final String TAG = "RVWindVaneWebView";

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // Returns true for every URL, whatever its value.
        return true;
    }

    @Override
    public void onEvent(String type, int a, int b) {
    }

    @Override
    public void onResult(Object filter, String value) {
    }

    @Override
    public void onCommand(Object filter) {
    }

    @Override
    public String getJsonValue(String key) {
        // Returns an empty JSON object for every key, so a caller that parses the result still
        // gets valid JSON instead of null.
        return "{}";
    }

    @Override
    public void readyState(WebView wv, int state) {
    }

    @Override
    public void loadingResourceStatus(WebView wv, int errorCode) {
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    @Override
    public void onRenderProcessGone(WebView view) {
    }

}
