/* Stand-in for the closed ad SDK's click-info base of an ad offer (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import android.view.animation.Animation;

import java.util.List;

public abstract class OfferClickInfo {
    public String imageUrl;
    public String fullImageUrl;
    public String fullVideoUrl;
    public int videoMode;
    protected String showKey = "";

    public boolean isFullScreenOnly() {
        return videoMode == 2;
    }

    public boolean isVideoRequired() {
        return videoMode == 1;
    }

    public String getShowKey() {
        return showKey;
    }

    public abstract List<String> collectUrls(CacheSetting setting);

    public abstract List<String> checkRequiredUrls(CacheSetting setting);

    public abstract String getMissingFields();

    public abstract int getFormat();

    // What the rendering layer (basead) reads of an offer; the ad server fills these.
    protected String offerId = "";
    protected String requestId = "";
    protected String videoUrl = "";
    protected String htmlSource = "";
    protected String fallbackUrl = "";
    protected String deepLinkUrl = "";
    protected String packageName = "";
    protected String ctaText = "";
    protected String trackingInfo = "";
    protected String trackingExtra = "";
    protected CacheSetting cacheSetting;
    protected CtaAnimator ctaAnimator;
    protected int dataFetchStatus = -1;
    protected int videoCacheMode;
    protected int imageWidth;
    protected int imageHeight;
    protected int videoWidth;
    protected int videoHeight;
    protected long videoDuration;
    protected boolean measurement;
    protected boolean dataReady;
    protected boolean disabled;
    protected boolean mraid;
    protected boolean downloadOffer;

    public String getOfferId() {
        return offerId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The image a resource strategy waits for: the full-screen image when there is one, else the image. */
    public String getImageUrlFor(CacheSetting setting) {
        return fullImageUrl != null && !fullImageUrl.isEmpty() ? fullImageUrl : imageUrl;
    }

    public String getHtmlSource() {
        return htmlSource;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCtaText() {
        return ctaText;
    }

    public CtaAnimator getCtaAnimator() {
        return ctaAnimator;
    }

    public String getTrackingInfo() {
        return trackingInfo;
    }

    public String getTrackingExtra() {
        return trackingExtra;
    }

    public CacheSetting getCacheSetting() {
        return cacheSetting;
    }

    public int getDataFetchStatus() {
        return dataFetchStatus;
    }

    public void setDataFetchStatus(int dataFetchStatus) {
        this.dataFetchStatus = dataFetchStatus;
    }

    public int getVideoCacheMode() {
        return videoCacheMode;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public boolean hasMeasurement() {
        return measurement;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isMraid() {
        return mraid;
    }

    public boolean isDownloadOffer() {
        return downloadOffer;
    }

    public boolean isVideoAd() {
        String url = getVideoUrl();
        return url != null && !url.isEmpty();
    }

    /** Whether the URL is this offer's video (or full-screen video). */
    public boolean isVideoUrl(String url) {
        return url != null && (url.equals(getVideoUrl()) || url.equals(fullVideoUrl));
    }

    /** Builds the animation of the call-to-action button. */
    public interface CtaAnimator {
        Animation createAnimation();
    }
}
