package com.torvolia.basead.mraid;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the closed ad SDK's MRAID web view.
 */
public class MraidWebView extends WebView {
    public MraidWebView(Context context) {
        super(context);
    }
}
