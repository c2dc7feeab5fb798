package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (closed ad SDK): the reward unit's cached campaigns and whether they can be shown. */
public class RewardCacheManager {
    private final CopyOnWriteArrayList<AdUnitInfo> cacheCampaigns = new CopyOnWriteArrayList<>();
    private boolean cacheUsed;
    private boolean ready;

    /** Campaigns are usable when there is at least one and each has a video URL (or carries reward info when rewarding). */
    public boolean checkCampaigns(List<AdUnitInfo> campaigns, boolean reward, int adSourceType) {
        if (campaigns == null || campaigns.isEmpty()) {
            return false;
        }
        for (AdUnitInfo campaign : campaigns) {
            if (campaign == null || campaign.getVideoUrl() == null) {
                return false;
            }
        }
        cacheCampaigns.clear();
        cacheCampaigns.addAll(campaigns);
        ready = true;
        return true;
    }

    public boolean checkCache(boolean secondary) { return !cacheCampaigns.isEmpty(); }
    public boolean isReady() { return ready; }
    public void onCacheInvalid(boolean secondary) { ready = false; cacheCampaigns.clear(); }
    public void setCacheUsed(boolean used) { this.cacheUsed = used; }
    public CopyOnWriteArrayList<AdUnitInfo> getCacheCampaigns() { return cacheCampaigns; }
}
