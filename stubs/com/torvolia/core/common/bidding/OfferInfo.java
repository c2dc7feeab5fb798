package com.torvolia.core.common.bidding;

import android.text.TextUtils;

/**
 * Stand-in for the closed ad SDK's offer model filled by the ad server: the texts, sizes and flags
 * the native ad views read. No server fills it here.
 */
public abstract class OfferInfo extends OfferClickInfo {
    public String adType = "";
    public String title = "";
    public String summary = "";
    public String advertiser = "";
    public String appName = "";
    public String iconUrl = "";
    public String deeplink = "";
    public String callToAction = "";
    public String buttonText = "";
    public String placementId = "";
    public String mraidUrl;
    public int typeCode;
    public int countdown;
    public int progress;
    public int downloadState;
    public int playableSwitch;
    public long videoLength;
    public boolean clickDisabled;

    public String getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getProgress() {
        return progress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getPlayableSwitch() {
        return playableSwitch;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public boolean isClickDisabled() {
        return clickDisabled;
    }

    public void setMraidUrl(String url) {
        this.mraidUrl = url;
    }

    /** A video placement needs a video URL, an image placement an image URL. */
    public boolean canRender(boolean forVideo, boolean forImage) {
        return (!forVideo || !TextUtils.isEmpty(getVideoUrl())) && (!forImage || !TextUtils.isEmpty(getImageUrl()));
    }
}
