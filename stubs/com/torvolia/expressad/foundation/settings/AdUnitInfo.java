package com.torvolia.expressad.foundation.settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the closed ad SDK's campaign model (filled by the ad service): a plain holder of
 * the values the express SDK reads, with the getters and setters it calls.
 */
public class AdUnitInfo implements Serializable {
    public String id;
    public String unitId;
    public String requestId;
    public String localRequestId;
    public String cid;
    public String rid;
    public String videoUrl;
    public String imageUrl;
    public String iconUrl;
    public String endCardUrl;
    public String endScreenUrl;
    public String htmlSource;
    public String htmlData;
    public String htmlFilePath;
    public String templateUrl;
    public String cachedTemplateUrl;
    public String rewardInfo;
    public String resourceKey = "";
    public String keySuffix = "";
    public Template template;
    public Template videoTemplate;
    public Template rewardTemplate;
    public ResourceGroup resourceGroup;
    public List<Integer> cacheFlags = new ArrayList<>();
    public List<Integer> loadedTypes = new ArrayList<>();
    public List<Integer> skippedChecks = new ArrayList<>();
    public int adType;
    public int adSourceType;
    public int resourceType;
    public int loadMode;
    public int priority = 1;
    public int readyRate = -1;
    public int endScreenType;
    public int endCoverMode;
    public int closeButtonDelay;
    public int orderId;
    public int rewardModeFlag;
    public int rewardSpaceFlag;
    public int biddingUserAgentSwitch;
    public int serverUserAgentSwitch;
    public int dspFilterSwitch;
    public long cacheTtl;
    public long timestamp = System.currentTimeMillis();
    public boolean bidding;
    public boolean persistent;
    public boolean resourceOptional;
    public boolean endCardReady;
    public boolean readyStateNeeded;
    public boolean customStyle;
    public boolean orderView;
    public boolean cached;

    /** A template the campaign is shown with: its URL. */
    public static class Template implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }

    /** Resource keys of the campaign, grouped. */
    public static class ResourceGroup implements Serializable {
        public List<Entry> entries = new ArrayList<>();

        public List<Entry> getEntries() {
            return entries;
        }

        public static class Entry implements Serializable {
            public List<String> keys = new ArrayList<>();
        }
    }

    public static String generateLocalRequestId() {
        return UUID.randomUUID().toString();
    }

    /** The service's payload encryption is not part of this stand-in: the text is returned as given. */
    public String decrypt(String raw) {
        return raw;
    }

    /** True when the play's reward space reaches the default space of the settings. */
    public boolean checkRewardSpace(long defaultRewardSpace, long playRewardSpace) {
        return playRewardSpace >= defaultRewardSpace;
    }

    public void prepare() {
    }

    public void markCached() {
        cached = true;
    }

    public String getId() { return id; }
    public String getUnitId() { return unitId; }
    public String getRequestId() { return requestId; }
    public String getLocalRequestId() { return localRequestId; }
    public String getCid() { return cid; }
    public String getRid() { return rid; }
    public String getVideoUrl() { return videoUrl; }
    public String getImageUrl() { return imageUrl; }
    public String getIconUrl() { return iconUrl; }
    public String getEndCardUrl() { return endCardUrl; }
    public String getEndScreenUrl() { return endScreenUrl; }
    public String getHtmlSource() { return htmlSource; }
    public String getTemplateUrl() { return templateUrl; }
    public String getCachedTemplateUrl() { return cachedTemplateUrl; }
    public String getRewardInfo() { return rewardInfo; }
    public String getResourceKey() { return resourceKey; }
    public String getKeySuffix() { return keySuffix; }
    public String getCacheKey() { return id + videoUrl + resourceKey; }
    public String getMainKey() { return unitId + "_" + requestId; }
    public String getSecondaryKey() { return unitId + "_" + localRequestId; }
    public String getPendingKey() { return unitId + "_" + id; }
    public String getRequestKey() { return requestId + videoUrl + keySuffix; }
    public Template getTemplate() { return template; }
    public Template getVideoTemplate() { return videoTemplate; }
    public Template getRewardTemplate() { return rewardTemplate; }
    public ResourceGroup getResourceGroup() { return resourceGroup; }
    public List<Integer> getCacheFlags() { return cacheFlags; }
    public List<Integer> getLoadedTypes() { return loadedTypes; }
    public List<Integer> getSkippedChecks() { return skippedChecks; }
    public int getAdType() { return adType; }
    public int getAdSourceType() { return adSourceType; }
    public int getResourceType() { return resourceType; }
    public int getLoadMode() { return loadMode; }
    public int getPriority() { return priority; }
    public int getReadyRate() { return readyRate; }
    public int getEndScreenType() { return endScreenType; }
    public int getEndCoverMode() { return endCoverMode; }
    public int getCloseButtonDelay() { return closeButtonDelay; }
    public int getOrderId() { return orderId; }
    public int getBiddingUserAgentSwitch() { return biddingUserAgentSwitch; }
    public int getServerUserAgentSwitch() { return serverUserAgentSwitch; }
    public int getDspFilterSwitch() { return dspFilterSwitch; }
    public long getCacheTtl() { return cacheTtl; }
    public long getTimestamp() { return timestamp; }
    public boolean isBidding() { return bidding; }
    public boolean isPersistent() { return persistent; }
    public boolean isResourceOptional() { return resourceOptional; }
    public boolean isEndCardReady() { return endCardReady; }
    public boolean needsReadyState() { return readyStateNeeded; }
    public boolean isCustomStyle() { return customStyle; }
    public boolean hasOrderView() { return orderView; }
    public void setHtmlData(String htmlData) { this.htmlData = htmlData; }
    public void setHtmlFilePath(String htmlFilePath) { this.htmlFilePath = htmlFilePath; }
    public void setRewardModeFlag(int flag) { this.rewardModeFlag = flag; }
    public void setRewardSpaceFlag(int flag) { this.rewardSpaceFlag = flag; }
}
