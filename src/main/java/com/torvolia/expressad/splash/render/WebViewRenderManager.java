/*
 * Loads a campaign's H5 page into the splash view's webview and reports progress through a
 * RenderCallback. Two flags track whether the current page has finished loading and has signalled
 * readiness. render first attaches a new SplashJSBridgeImpl carrying the unit, session, campaign,
 * skip flag and countdown. If the webview already holds the same request id and is ready, render
 * reports ready at once without reloading. Otherwise it clears the flags, stamps the request id,
 * installs a listener that updates the flags and the view's H5 ready state, and loads the URL.
 */
package com.torvolia.expressad.splash.render;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.torvolia.expressad.atsignalcommon.webview.WebViewListenerAdapter;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.splash.js.SplashJSBridgeImpl;
import com.torvolia.expressad.splash.js.SplashJsUtils;
import com.torvolia.expressad.splash.view.TUSplashView;
import com.torvolia.expressad.splash.view.TUSplashWebview;

import java.util.ArrayList;

public final class WebViewRenderManager {
    private static final String TAG = "WebViewRenderManager";
    /**
     * Set through setH5Ready from readyState events; true means the loaded page reported ready
     * state 1.
     */
    private boolean h5Ready = false;
    /**
     * Set when the current page finishes loading; cleared by reset before a new load and on a load
     * or SSL error.
     */
    private boolean pageLoaded = false;

    private WebViewRenderManager() {
    }

    public WebViewRenderManager(byte b) {
        this();
    }

    private static WebViewRenderManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static helpers used by the listener created in render; markPageLoaded always returns true,
     * and setH5Ready returns the value it stored.
     */
    public static boolean markPageLoaded(WebViewRenderManager manager) {
        manager.pageLoaded = true;
        return true;
    }

    public static boolean setH5Ready(WebViewRenderManager manager, boolean z) {
        manager.h5Ready = z;
        return z;
    }

    /**
     * Clearing both flags makes the next render treat the webview as not ready and reload it.
     */
    public final void reset() {
        h5Ready = false;
        pageLoaded = false;
    }

    public final void render(final TUSplashView tuSplashView, RenderParams renderParams, RenderCallback callback) {
        // A missing view or webview ends render without any callback, so the caller gets no event.
        if (tuSplashView == null) {
            return;
        }
        String sessionId = renderParams.getSessionId();
        String unitId = renderParams.getUnitId();
        final AdUnitInfo campaign = renderParams.getCampaign();
        String url = renderParams.getUrl();
        int allowSkip = renderParams.isAllowSkip() ? 1 : 0;
        int countdownSeconds = renderParams.getCountdownSeconds();

        final TUSplashWebview splashWebview = tuSplashView.getSplashWebview();
        if (splashWebview == null) {
            return;
        }

        SplashJSBridgeImpl splashJSBridgeImpl = new SplashJSBridgeImpl(tuSplashView.getContext(), unitId, sessionId);
        ArrayList<AdUnitInfo> campaignList = new ArrayList<>();
        campaignList.add(campaign);
        splashJSBridgeImpl.setCampaignList(campaignList);
        splashJSBridgeImpl.setAllowSkip(allowSkip);
        splashJSBridgeImpl.setCountdownS(countdownSeconds);
        tuSplashView.setSplashJSBridgeImpl(splashJSBridgeImpl);

        // The local request id wins when it is set; for example, a null local id and request id
        // "r1" give "r1".
        final String str = TextUtils.isEmpty(campaign.getLocalRequestId()) ? campaign.getRequestId() : campaign.getLocalRequestId();
        String requestId = splashWebview.getRequestId();
        // For reuse, the webview's stored id must equal this one, and the page must either have
        // reported ready or have finished loading for a campaign needing no ready state. For
        // example, the same id with pageLoaded true, needsReadyState true and h5Ready false falls
        // through and reloads.
        if (!TextUtils.isEmpty(requestId) && requestId.equals(str) && (this.h5Ready || (this.pageLoaded && !campaign.needsReadyState()))) {
            tuSplashView.setH5Ready(true);
            if (callback != null) {
                // Reuse reports readiness as onReadyState(1) rather than onPageLoaded, so
                // WebViewReadyListener treats it as ready whatever needsReadyState says.
                callback.onReadyState(1);
                return;
            }
            return;
        }
        // Flags are cleared before the new load, so values left from the previous page cannot
        // satisfy the reuse check.
        this.reset();
        splashWebview.setRequestId(str);
        final long currentTimeMillis = System.currentTimeMillis();
        // The listener replaces any earlier one set on this webview and writes into this manager's
        // flags.
        splashWebview.setWebViewListener(new WebViewListenerAdapter() {
            @Override
            public final void onReceivedError(WebView webView, int n, String s, String s2) {
                super.onReceivedError(webView, n, s, s2);
                if (callback != null) {
                    callback.onError(s);
                }
                // Load errors clear both flags and the view's ready state after notifying the
                // callback, so a later render reloads.
                WebViewRenderManager.this.reset();
                tuSplashView.setH5Ready(false);
            }

            @Override
            public final void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (callback != null) {
                    callback.onPageLoaded();
                }
                markPageLoaded(WebViewRenderManager.this);
                // Pages that need a ready state stay not ready here and wait for readyState.
                if (!campaign.needsReadyState()) {
                    tuSplashView.setH5Ready(true);
                }
                SplashJsUtils.fireOnJSBridgeConnected(webView);
            }


            @Override
            public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (callback != null) {
                    callback.onError(sslError.toString());
                }
                // SSL errors follow the same path as load errors: notify, clear flags, mark the
                // view not ready.
                WebViewRenderManager.this.reset();
                tuSplashView.setH5Ready(false);
            }


            @Override
            public final void readyState(WebView webView, int n) {
                super.readyState(webView, n);
                if (callback != null) {
                    callback.onReadyState(n);
                }
                // Any value other than 1 counts as not ready, both in the manager and in the view.
                if (n == 1) {
                    WebViewRenderManager.setH5Ready(WebViewRenderManager.this, true);
                    tuSplashView.setH5Ready(true);
                } else {
                    WebViewRenderManager.setH5Ready(WebViewRenderManager.this, false);
                    tuSplashView.setH5Ready(false);
                }
            }
        });
        // A destroyed webview is not loaded; the view is marked not ready, and the callback gets
        // no event.
        if (!splashWebview.isDestroyed()) {
            splashWebview.loadUrl(url);
        } else {
            tuSplashView.setH5Ready(false);
        }
    }

    public static final class SingletonHolder {
        private static final WebViewRenderManager INSTANCE = new WebViewRenderManager((byte) 0);

        public static WebViewRenderManager getInstance() {
            return INSTANCE;
        }
    }


    public interface RenderCallback {
        void onPageLoaded();

        void onReadyState(int i);

        void onError(String str);
    }

    /**
     * Holder filled by the caller before render, which reads the session id, unit id, campaign,
     * URL, countdown and allowSkip; campaign must be set, because render calls its methods without
     * a null check.
     */
    public static final class RenderParams {
        private String sessionId;
        private AdUnitInfo campaign;
        private String unitId;
        private String url;
        private int countdownSeconds;
        private boolean skipEnabled;
        private boolean allowSkip;

        private boolean isSkipEnabled() {
            return skipEnabled;
        }


        public final String getUnitId() {
            return unitId;
        }

        public final void setUnitId(String unitId) {
            this.unitId = unitId;
        }


        public final void setAllowSkip(boolean allowSkip) {
            this.allowSkip = allowSkip;
        }


        public final String getSessionId() {
            return sessionId;
        }

        public final void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public final String getUrl() {
            return url;
        }

        public final void setCountdownSeconds(int countdownSeconds) {
            this.countdownSeconds = countdownSeconds;
        }

        public final void setUrl(String url) {
            this.url = url;
        }


        public final void setSkipEnabled(boolean skipEnabled) {
            this.skipEnabled = skipEnabled;
        }

        public final void setCampaign(AdUnitInfo campaign) {
            this.campaign = campaign;
        }

        public final AdUnitInfo getCampaign() {
            return campaign;
        }

        public final int getCountdownSeconds() {
            return countdownSeconds;
        }

        public final boolean isAllowSkip() {
            return allowSkip;
        }
    }
}
