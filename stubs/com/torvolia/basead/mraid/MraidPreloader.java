package com.torvolia.basead.mraid;

import android.text.TextUtils;

import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's MRAID preloader: loads the content into the web view and answers
 * the callback.
 */
public class MraidPreloader {
    public static void preload(String requestId, String content, MraidWebView webView, MraidHelper.LoadCallback callback,
                               OfferClickInfo offer, CacheConfig config, int mode) {
        if (webView == null || TextUtils.isEmpty(content)) {
            callback.onFailure(ErrorBuilder.create("30003", "Mraid content is empty."));
            return;
        }
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        callback.onSuccess();
    }
}
