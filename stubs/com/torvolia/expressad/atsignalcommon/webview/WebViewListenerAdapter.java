package com.torvolia.expressad.atsignalcommon.webview;

import com.torvolia.expressad.atsignalcommon.m.DefaultWebViewClient;

/** Stand-in (closed ad SDK web container): the no-op WebView listener base under its adapter name. */
public class WebViewListenerAdapter extends DefaultWebViewClient {
}
