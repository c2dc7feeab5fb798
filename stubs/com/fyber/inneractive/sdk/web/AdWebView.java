package com.fyber.inneractive.sdk.web;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's ad web view.
 */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
