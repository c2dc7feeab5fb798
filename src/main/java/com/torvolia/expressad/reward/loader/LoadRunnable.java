/*
 * When run, builds a new WindVaneWebView for a campaign's reward template and starts loading it.
 * It resolves the template URL through TemplateUrlCache. Campaigns whose id and request id match
 * resources DownloadManager already holds for the unit are marked cached. It then wires a
 * BaseWebViewClient and a RewardCampaignLoader.TemplateWebViewListener into the new view before
 * loading, so results come back through that listener. Exceptions during setup are swallowed.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.DebugConfig;
import com.torvolia.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.signal.client.BaseWebViewClient;
import com.torvolia.expressad.videocommon.WindVaneCache;
import com.torvolia.expressad.videocommon.cache2.DownloadManager;
import com.torvolia.expressad.videocommon.cache.TemplateUrlCache;
import com.torvolia.expressad.videocommon.config.UnitConfig;

import java.util.List;

final class LoadRunnable implements Runnable {
    final RewardCampaignLoader outer;
    final boolean flag;
    final WindVaneWebView webView;
    final AdUnitInfo campaign;
    final List campaigns;
    final String unitId;
    final UnitConfig config;
    final String extra;

    public LoadRunnable(RewardCampaignLoader outer, boolean flag, WindVaneWebView webView, AdUnitInfo campaign, List campaigns, String unitId, UnitConfig config, String extra) {
        this.outer = outer;
        this.flag = flag;
        this.webView = webView;
        this.campaign = campaign;
        this.campaigns = campaigns;
        this.unitId = unitId;
        this.config = config;
        this.extra = extra;
    }

    @Override
    public final void run() {
        boolean loadFlag = this.flag;
        WindVaneWebView parentWebView = this.webView;
        // The listener receives the raw template URL while the web view loads the URL mapped by
        // TemplateUrlCache, so both forms travel with this load.
        String templateUrl = this.campaign.getRewardTemplate().getUrl();
        AdUnitInfo currentCampaign = this.campaign;
        List campaignList = this.campaigns;
        String resolvedUrl = TemplateUrlCache.getInstance().getUrl(this.campaign.getRewardTemplate().getUrl());
        String currentUnitId = this.unitId;
        UnitConfig unitConfig = this.config;
        String extraValue = this.extra;
        // The bidding state is read from the loader when the runnable runs, not when it is
        // constructed.
        boolean bidding = RewardCampaignLoader.isBidding(this.outer);
        try {
            WindVaneCache.NativeChromeClient nativeChromeClient
                    = new WindVaneCache.NativeChromeClient();
            WindVaneWebView windVaneWebView = new WindVaneWebView(TaskScheduler.getInstance().getContext());
            if (currentCampaign != null) {
                windVaneWebView.setLocalRequestId(AdUnitInfo.generateLocalRequestId());
            }
            windVaneWebView.setTempTypeForMetrics(2);//当前是奖励加载的位置
            nativeChromeClient.setWebView(windVaneWebView);
            BaseWebViewClient baseWebViewClient = null;
            String requestId = "";
            if (campaignList != null && campaignList.size() > 0) {
                // Each campaign whose id and request id both match a resource held for this unit
                // is marked cached; for example, with two campaigns and one matching resource,
                // only that campaign is marked.
                List cachedCampaigns = DownloadManager.getInstance().getResources(currentUnitId);
                if (cachedCampaigns != null && cachedCampaigns.size() > 0) {
                    for (int i = 0; i < campaignList.size(); ++i) {
                        AdUnitInfo campaignItem = (AdUnitInfo) campaignList.get(i);

                        for (Object item : cachedCampaigns) {
                            AdUnitInfo cachedAdUnitInfo = (AdUnitInfo) item;
                            if (cachedAdUnitInfo.getId().equals(campaignItem.getId()) && cachedAdUnitInfo.getRequestId().equals(campaignItem.getRequestId())) {
                                campaignItem.markCached();
                                campaignList.set(i, campaignItem);
                            }
                        }
                    }
                }
                // With a campaign list, the client gets the whole list and the request id comes
                // from its first entry; otherwise the client gets only the single campaign and
                // that campaign's request id, which stays empty when the campaign is null.
                baseWebViewClient = new BaseWebViewClient(null, currentCampaign, campaignList);
                requestId = ((AdUnitInfo) campaignList.get(0)).getRequestId();
            } else {
                baseWebViewClient = new BaseWebViewClient(null, currentCampaign);
                if (currentCampaign != null) {
                    requestId = currentCampaign.getRequestId();
                }
            }
            baseWebViewClient.setMode(0);
            baseWebViewClient.setUnitId(currentUnitId);
            baseWebViewClient.setExtra(extraValue);
            baseWebViewClient.setConfig(unitConfig);
            baseWebViewClient.setFlag(loadFlag);
            // The listener carries the parent web view passed in, the new view's chrome client and
            // the bidding flag, so the loader can act when this template finishes.
            RewardCampaignLoader.TemplateWebViewListener webViewListener = new RewardCampaignLoader.TemplateWebViewListener(extraValue, parentWebView, templateUrl, currentUnitId, nativeChromeClient, currentCampaign, bidding, requestId);
            windVaneWebView.setWebViewListener(webViewListener);
            windVaneWebView.setObject(baseWebViewClient);
            windVaneWebView.loadUrl(resolvedUrl);
            windVaneWebView.setRid(requestId);
        } catch (Exception e) {
            if (DebugConfig.DEBUG) {
                e.getLocalizedMessage();
            }
        }
    }
}
