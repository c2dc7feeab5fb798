package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.atsignalcommon.m.DefaultWebViewClient;
import com.torvolia.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.WindVaneCache;

/** Stand-in (closed ad SDK): loads reward campaigns; its runnables read whether the load is a bidding one. */
public class RewardCampaignLoader {
    private final boolean bidding;

    public RewardCampaignLoader(boolean bidding) {
        this.bidding = bidding;
    }

    public static boolean isBidding(RewardCampaignLoader loader) {
        return loader != null && loader.bidding;
    }

    /** Page events of a reward template WebView, with the load they belong to. */
    public static class TemplateWebViewListener extends DefaultWebViewClient {
        private final String extra;
        private final WindVaneWebView parent;
        private final String templateUrl;
        private final String unitId;
        private final WindVaneCache.NativeChromeClient chromeClient;
        private final AdUnitInfo campaign;
        private final boolean bidding;
        private final String requestId;

        public TemplateWebViewListener(String extra, WindVaneWebView parent, String templateUrl, String unitId,
                                       WindVaneCache.NativeChromeClient chromeClient, AdUnitInfo campaign,
                                       boolean bidding, String requestId) {
            this.extra = extra;
            this.parent = parent;
            this.templateUrl = templateUrl;
            this.unitId = unitId;
            this.chromeClient = chromeClient;
            this.campaign = campaign;
            this.bidding = bidding;
            this.requestId = requestId;
        }
    }
}
