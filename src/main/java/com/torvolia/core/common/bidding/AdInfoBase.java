/*
 * Holds the creative fields of one ad offer and decides which media URLs must be downloaded for a
 * request. Both URL methods cast the setting to AdRequestParams and compare its request type as a
 * string; collectUrls gathers only an optional image, while checkRequiredUrls returns the URLs to
 * fetch or null, recording missing-field tags for getMissingFields. Timing is startTime plus
 * durationMillis, stored as expireTime and compared with the clock by isExpired. imageUrl,
 * fullImageUrl, fullVideoUrl and videoMode are read from OfferClickInfo, which this class extends.
 */
package com.torvolia.core.common.bidding;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告相关配置信息的基础类
 */
public abstract class AdInfoBase extends OfferClickInfo {
    /**
     * 广告类型设置
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * adType holds one of these values; the request types tested in the URL methods are a separate
     * numbering.
     */
    public static final int TYPE_SPLASH = 6;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LIST = 4;
    public static final int TYPE_BANNER = 5;
    public static final int TYPE_NATIVE = 3;
    /**
     * 缺失的字段列表
     */
    String missingFields = "";
    private String sourceTag;
    /**
     * app的包名
     */
    String packageName;
    /**
     * app的名称
     */
    String appName;
    private String description;
    private String iconUrl;
    private String mainImageUrl;
    private String callToAction;

    private int priority;
    private int maxShowCount;
    long expireTime;
    /**
     * Set and returned only through setTrackingConfig and getTrackingConfig.
     */
    TrackingConfig trackingConfig;
    int adType;
    long startTime;
    long durationMillis;
    long loadTime;
    String title;
    int status;
    String videoUrl;
    String pageUrl;
    private int imageEnabled;
    private int videoEnabled;
    private int fullImageEnabled;
    private int fullVideoEnabled;

    /**
     * 收集资源url
     */
    private List<String> collectFallbackUrls(AdRequestParams req) {
        List<String> urlSet = new ArrayList<>();
        if (TextUtils.equals("" + req.getRequestType(), "2") && this.adType == TYPE_NATIVE) {
            if (!TextUtils.isEmpty(imageUrl)) {
                urlSet.add(imageUrl);
            }
        }

        if (!TextUtils.equals(String.valueOf(req.getRequestType()), "4")
                || this.adType == 1) {
            return urlSet;
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            urlSet.add(imageUrl);
        }

        return urlSet;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private long getStartTime() {
        return startTime;
    }

    private long getLoadTime() {
        return loadTime;
    }

    private String getPageUrl() {
        return pageUrl;
    }

    private int getStatus() {
        return status;
    }

    private int getFullVideoEnabled() {
        return fullVideoEnabled;
    }

    private int getFullImageEnabled() {
        return fullImageEnabled;
    }

    private int getImageEnabled() {
        return imageEnabled;
    }

    private int getVideoEnabled() {
        return videoEnabled;
    }

    private String getAppName() {
        return appName;
    }

    @Override
    public final List<String> collectUrls(CacheSetting setting) {
        AdRequestParams req = (AdRequestParams) setting;
        List<String> urlSet = new ArrayList<>();
        // Request type 2 adds imageUrl only for native offers; empty URLs are never added.
        if (TextUtils.equals("" + req.getRequestType(), "2") && this.adType == TYPE_NATIVE) {
            if (!TextUtils.isEmpty(imageUrl)) {
                urlSet.add(imageUrl);
            }
        }

        // Request type 4 adds imageUrl for any offer type except video; other request types return
        // an empty list, never null.
        if (TextUtils.equals(String.valueOf(req.getRequestType()), "4") && this.adType != TYPE_VIDEO) {
            if (!TextUtils.isEmpty(imageUrl)) {
                urlSet.add(imageUrl);
            }
        }

        return urlSet;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
        // expireTime is computed here from the current durationMillis, so setDurationMillis must
        // be called first; duration 3600000 with start 1000 gives 3601000. setExpireTime can
        // overwrite it directly.
        this.expireTime = startTime + this.durationMillis;
    }

    public final void setDurationMillis(long duration) {
        this.durationMillis = duration;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public String getMissingFields() {
        // Holds the tags from the last failed checkRequiredUrls call; a successful call leaves the
        // previous value in place.
        return missingFields;
    }

    public final List<String> checkRequiredUrls(AdRequestParams req) {
        List<String> urlSet = new ArrayList<>();
        boolean isValid = true;
        // Local buffer shadowing the field; it is copied into the field only when a check fails.
        StringBuffer missingFields = new StringBuffer();

        if (TextUtils.equals(String.valueOf(req.getRequestType()), "0")) {
            if (!TextUtils.isEmpty(fullVideoUrl)) {
                urlSet.add(fullVideoUrl);
            }
        }

        if (TextUtils.equals(String.valueOf(req.getRequestType()), "1")) {
            // Full-screen-only offers skip the image requirement here but still go through the
            // video branch below.
            if (isFullScreenOnly()) {

            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    urlSet.add(imageUrl);
                }
                if (TextUtils.isEmpty(fullImageUrl)) {
                    missingFields.append("full_u,");
                    isValid = false;
                } else {
                    urlSet.add(fullImageUrl);
                }
            }

            // Without a full video, video status 1 or a positive full-screen status turns to the
            // full image instead; full-screen status exactly 1 requires nothing more, and
            // otherwise "video_u" is recorded.
            if (!TextUtils.isEmpty(fullVideoUrl)) {
                // 如果有全屏视频
                urlSet.add(fullVideoUrl);
            } else {
                // Example: type 1, not full-screen-only, no image, full image or full video, video
                // status 1, full-screen status 0. Both checks append "full_u,", so the method
                // returns null with missingFields "full_u,full_u".
                if (req.getVideoStatus() == 1 || req.getFullScreenStatus() > 0) {
                    if (req.getFullScreenStatus() != 1) {
                        if (!TextUtils.isEmpty(fullImageUrl)) {
                            if (!urlSet.contains(fullImageUrl)) {
                                urlSet.add(fullImageUrl);
                            }
                        } else {
                            missingFields.append("full_u,");
                            isValid = false;
                        }
                    }
                } else {
                    missingFields.append("video_u,");
                    isValid = false;
                }
            }
        }

        if (TextUtils.equals(String.valueOf(req.getRequestType()), "3")) {
            if (isFullScreenOnly()) {

            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    urlSet.add(imageUrl);
                }
                if (!TextUtils.isEmpty(fullImageUrl)) {
                    urlSet.add(fullImageUrl);
                } else {
                    missingFields.append("full_u,");
                    isValid = false;
                }
            }

            if (isVideoRequired()) {
                // For request type 3 the full video is added when video is required and either
                // videoMode is 1 or the request allows full images; nothing checks that URL for
                // emptiness.
                if (videoMode == 1 || req.isFullImageAllowed()) {
                    urlSet.add(fullVideoUrl);
                }
            }
        }

        if (TextUtils.equals("" + req.getRequestType(), "2")) {
            // Video and native offers share one rule: full video plus an optional full image, else
            // the full image alone, else "full_u" is missing.
            switch (this.adType) {
                case TYPE_VIDEO:
                    if (!TextUtils.isEmpty(fullVideoUrl)) {
                        urlSet.add(fullVideoUrl);
                        if (!TextUtils.isEmpty(fullImageUrl)) {
                            urlSet.add(fullImageUrl);
                        }
                    } else if (!TextUtils.isEmpty(fullImageUrl)) {
                        urlSet.add(fullImageUrl);
                    } else {
                        missingFields.append("full_u,");
                        isValid = false;
                    }
                    break;
                case TYPE_IMAGE:
                case TYPE_LIST:
                    // Image and list offers only require videoUrl to be non-empty and add no URL.
                    if (TextUtils.isEmpty(videoUrl)) {
                        missingFields.append("img_list,");
                        isValid = false;
                    }
                    break;
                case TYPE_NATIVE:
                    if (!TextUtils.isEmpty(fullVideoUrl)) {
                        urlSet.add(fullVideoUrl);
                        if (!TextUtils.isEmpty(fullImageUrl)) {
                            urlSet.add(fullImageUrl);
                        }
                    } else if (!TextUtils.isEmpty(fullImageUrl)) {
                        urlSet.add(fullImageUrl);
                    } else {
                        missingFields.append("full_u,");
                        isValid = false;
                    }
                    break;
                default:
                    break;
            }
        }

        // Request type 4 applies the same video-or-image rule as video offers under type 2.
        if (TextUtils.equals(String.valueOf(req.getRequestType()), "4")) {
            if (!TextUtils.isEmpty(fullVideoUrl)) {
                urlSet.add(fullVideoUrl);
                if (!TextUtils.isEmpty(fullImageUrl)) {
                    urlSet.add(fullImageUrl);
                }
            } else if (!TextUtils.isEmpty(fullImageUrl)) {
                urlSet.add(fullImageUrl);
            } else {
                missingFields.append("full_u,");
                isValid = false;
            }
        }

        if (isValid) {
            return urlSet;
        } else {
            // Every path that clears isValid also appends a tag ending in a comma, so the buffer
            // is never empty here and the trim drops only the trailing comma.
            this.missingFields = missingFields.substring(0, missingFields.length() - 1);
            return null;
        }
    }

    @Override
    public final List<String> checkRequiredUrls(CacheSetting setting) {
        // Any setting that is not an AdRequestParams throws ClassCastException.
        return checkRequiredUrls((AdRequestParams) setting);
    }

    public final void setTrackingConfig(TrackingConfig trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    public final boolean isEnabled(boolean isVideo, boolean isFullScreen) {
        // Picks one of four flags by the two booleans; only a stored value of exactly 1 counts as
        // enabled.
        if (isVideo) {
            if (isFullScreen) {
                return fullVideoEnabled == 1;
            } else {
                return this.videoEnabled == 1;
            }

        } else {
            if (isFullScreen) {
                return fullImageEnabled == 1;
            } else {
                return this.imageEnabled == 1;
            }
        }
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getSourceTag() {
        return sourceTag;
    }

    public final boolean isExpired() {
        long now = System.currentTimeMillis();
        // The boundary counts as expired, and an expireTime never set (0) means always expired.
        if (now >= this.expireTime) {
            return true;
        } else {
            return false;
        }
    }

    public final void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getMainImageUrl() {
        return mainImageUrl;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setImageEnabled(int isEnabled) {
        this.imageEnabled = isEnabled;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final int getPriority() {
        return priority;
    }

    public final TrackingConfig getTrackingConfig() {
        return trackingConfig;
    }

    public final String getTitle() {
        return title;
    }

    public final int getMaxShowCount() {
        return maxShowCount;
    }

    public final void setVideoEnabled(int isEnabled) {
        this.videoEnabled = isEnabled;
    }

    public final void setFullImageEnabled(int isEnabled) {
        this.fullImageEnabled = isEnabled;
    }

    public final void setFullVideoEnabled(int isEnabled) {
        this.fullVideoEnabled = isEnabled;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }
}
