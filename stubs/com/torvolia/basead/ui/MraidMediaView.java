package com.torvolia.basead.ui;

import android.content.Context;

import com.torvolia.basead.monitor.AdEventMonitor;
import com.torvolia.basead.mraid.MraidHelper;
import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's MRAID media view of a native ad: a web view showing the offer's
 * HTML; its load and clicks go to the listener.
 */
public class MraidMediaView extends BaseMediaTUView {
    private final MraidWebView webView;
    private MraidWebViewListener listener;
    private boolean muted;

    public MraidMediaView(Context context, OfferInfo offer, CacheConfig config, boolean autoPlay,
                          BaseMediaTUView.OnCloseListener closeListener, AdEventMonitor monitor) {
        super(context);
        webView = new MraidWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String html = MraidHelper.getContent(config, offer);
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    public void setMraidWebViewListener(MraidWebViewListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void fireAudioVolumeChange(boolean muted) {
        this.muted = muted;
    }

    public interface MraidWebViewListener {
        void onLoaded();

        void onClick(String url);
    }
}
