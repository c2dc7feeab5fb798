/*
 * Models one ad as a serializable set of mutable fields that a subclass fills and reads, plus
 * state flags and a few derived checks. Subclasses supply the request URL, the ad type and the
 * tracking and impression URL lists, each computed against a setting of type T. getExtraFor may
 * also be overridden and by default ignores its setting. The derived checks read fields that
 * setters or subclasses assign. isDisplayable combines loadState, the cache setting's type code,
 * errorCode and downloadUrl, so setLoadState and setCacheSetting must run before it. The error,
 * impression-JSON and required-field checks treat null and empty strings alike through TextUtils.
 */
package com.torvolia.core.common.bidding;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;

/**
 * T bounds the setting passed to the abstract URL methods and getExtraFor. The stored cacheSetting
 * field is typed to CacheSetting itself, so setCacheSetting accepts any CacheSetting, not just a
 * T.
 */
public abstract class BaseAd<T extends CacheSetting> implements Serializable {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_TEN = 10;
    private String cacheKey;
    private int sequence;
    protected int level;
    private String appId;
    private String unitId;
    private String deeplinkUrl;
    private int bidResult;
    private boolean finished;
    private String jumpUrl;
    private String scene;
    private String price;
    private String currency;
    /**
     * Starts as the empty string rather than null, as do adSourceKey and sdkVersion, so their
     * getters return non-null until a setter stores null.
     */
    private String tag = "";
    private String adSourceId;
    private String adSourceKey = "";
    protected int maxCount;
    protected int cacheTime;
    protected String clickTrackUrl;
    protected String placementId;
    protected int width;
    protected int height;
    protected String channel;
    protected String adFormat;
    protected String sourceId;
    protected String sourceName;
    protected String adUnitId;
    /**
     * Read by isDisplayable when loadState is 2; it stays null until setCacheSetting runs.
     */
    protected CacheSetting cacheSetting;
    private String impressionsJson;
    protected String requestId;
    protected int sourceType;
    protected String category;
    protected String title;
    protected String description;
    protected Bitmap icon;
    protected String iconUrl;
    protected int layer;
    protected String imageUrl;
    protected String videoUrl;
    protected String appName;
    protected String packageName;
    protected String landingUrl;
    protected String downloadUrl;
    protected String trackingUrl;
    protected String clickUrl;
    protected int priority;
    protected String format;
    protected String style;
    protected String extraInfo;
    protected String token;
    protected int duration;
    protected int loadState;
    protected String extra;
    protected String brand;
    protected int status;
    protected int showCount;
    /**
     * Defaults to -1 rather than 0, so an ad never given a request index can be told apart from
     * one at index 0.
     */
    protected int requestIndex = -1;
    protected boolean loaded = false;
    private String sdkVersion = "";
    protected String errorCode;
    protected String errorMessage;
    protected String ecpmText;
    protected long loadTime;
    protected String landing;
    protected String userAgent;

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Implemented per ad source; the setting argument lets the URLs depend on cache configuration,
     * and nothing in this class checks the returned list for null.
     */
    public abstract List<String> getTrackingUrls(T setting);

    public abstract List<String> getImpressionUrls(T setting);

    public abstract String getRequestUrl();

    public abstract int getAdType();

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final int getRequestIndex() {
        return this.requestIndex;
    }

    public final void setRequestIndex(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    public final CacheSetting getCacheSetting() {
        return this.cacheSetting;
    }

    public final void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public final int getLoadState() {
        return this.loadState;
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public final void setCacheSetting(CacheSetting cacheSetting) {
        this.cacheSetting = cacheSetting;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final String getAdSourceKey() {
        return this.adSourceKey;
    }

    public final void setAdSourceKey(String adSourceKey) {
        this.adSourceKey = adSourceKey;
    }

    public final String getAdFormat() {
        return this.adFormat;
    }

    public final void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getLandingUrl() {
        return this.landingUrl;
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getTrackingUrl() {
        return this.trackingUrl;
    }

    public final void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final String getFormat() {
        return this.format;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final String getStyle() {
        return this.style;
    }

    public final void setStyle(String style) {
        this.style = style;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Overridable hook whose default ignores the setting and returns the same value as getExtra,
     * so subclasses can derive a setting-specific value instead.
     */
    public String getExtraFor(T setting) {
        return this.extra;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final Bitmap getIcon() {
        return this.icon;
    }

    public final void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getLanding() {
        return this.landing;
    }

    public final void setLanding(String landing) {
        this.landing = landing;
    }

    /**
     * True only when status equals 4; the default of 0 and every other value read as not done.
     */
    public final boolean isStatusDone() {
        return this.status == 4;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final int getCacheTime() {
        return this.cacheTime;
    }

    public final void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * One-way flag: no method in this class resets loaded to false, so once marked the ad stays
     * loaded; markFinished below works the same way.
     */
    public final void markLoaded() {
        this.loaded = true;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void markFinished() {
        this.finished = true;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final int getShowCount() {
        return this.showCount;
    }

    /**
     * Defaults to false, so an ad is never ready unless a subclass overrides this with its own
     * test.
     */
    public boolean isReady() {
        return false;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final int getBidResult() {
        return this.bidResult;
    }

    public final void setBidResult(int bidResult) {
        this.bidResult = bidResult;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final int getLayer() {
        return this.layer;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final String getAdSourceId() {
        return this.adSourceId;
    }

    public final void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    private int getSequence() {
        return this.sequence;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public final String getClickTrackUrl() {
        return this.clickTrackUrl;
    }

    public final void setClickTrackUrl(String clickTrackUrl) {
        this.clickTrackUrl = clickTrackUrl;
    }

    private String getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final String getImpressionsJson() {
        return this.impressionsJson;
    }

    public final void setImpressionsJson(String impressionsJson) {
        this.impressionsJson = impressionsJson;
    }

    // Parses the stored JSON text; null when it is empty or not a valid array.
    public final JSONArray getImpressionsJsonArray() {
        // Null and "" both skip parsing. Text that is valid JSON but not an array, such as "{}",
        // throws inside the constructor and is caught, which also gives null.
        if (!TextUtils.isEmpty(this.impressionsJson)) {
            try {
                return new JSONArray(this.impressionsJson);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public final String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public final void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public final String getScene() {
        return this.scene;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Requires equality and a non-empty argument. With errorCode null and code null,
     * TextUtils.equals gives true but the emptiness test forces false, so an absent or empty code
     * never matches.
     */
    public final boolean matchesErrorCode(String code) {
        return TextUtils.equals(this.errorCode, code) && !TextUtils.isEmpty(code);
    }

    /**
     * A null errorCode and an empty one both count as no error.
     */
    public final boolean hasErrorCode() {
        return !TextUtils.isEmpty(this.errorCode);
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final String getEcpmText() {
        return this.ecpmText;
    }

    public final void setEcpmText(String ecpmText) {
        this.ecpmText = ecpmText;
    }

    /**
     * All four of imageUrl, placementId, packageName and videoUrl must be non-empty; a single null
     * or empty value, such as a missing videoUrl, makes the whole check false.
     */
    public final boolean hasRequiredFields() {
        return !TextUtils.isEmpty(this.imageUrl) && !TextUtils.isEmpty(this.placementId) && !TextUtils.isEmpty(this.packageName) && !TextUtils.isEmpty(this.videoUrl);
    }

    /**
     * Decides by loadState. A value of 1 is displayable whatever the other fields hold. A value of
     * 2 depends on the cache setting's type code plus the error and download fields. Any other
     * value, including the default 0, is not displayable.
     */
    public final boolean isDisplayable() {
        if (this.loadState == 1) {
            return true;
        } else if (this.loadState == 2) {
            // cacheSetting must be set before a call with loadState 2, because getTypeCode is
            // invoked on it without a null check and a null reference throws NullPointerException.
            // The code is turned into its string form so it can be matched against "0" to "4".
            String typeCode = String.valueOf(this.cacheSetting.getTypeCode());

            // Maps the string to an index in two steps: the switch on hashCode narrows the case,
            // then equals confirms it. A one-character string's hash is its character code, so "0"
            // hashes to 48 and "4" to 52. Any other text, such as "10", leaves the index at -1.
            int typeIndex = -1;
            switch (typeCode.hashCode()) {
            case 48:
                if (typeCode.equals("0")) {
                    typeIndex = 0;
                }
                break;
            case 49:
                if (typeCode.equals("1")) {
                    typeIndex = 1;
                }
                break;
            case 50:
                if (typeCode.equals("2")) {
                    typeIndex = 2;
                }
                break;
            case 51:
                if (typeCode.equals("3")) {
                    typeIndex = 3;
                }
                break;
            case 52:
                if (typeCode.equals("4")) {
                    typeIndex = 4;
                }
            }

            // Codes 0, 2 and 4 need an empty error code and a non-empty downloadUrl; codes 1 and 3
            // need only the downloadUrl. For example, with errorCode "E1" and a download URL set,
            // code 3 returns true but code 2 returns false.
            switch (typeIndex) {
            case 0:
            case 2:
            case 4:
                if (TextUtils.isEmpty(this.errorCode) && !TextUtils.isEmpty(this.downloadUrl)) {
                    return true;
                }
                break;
            case 1:
            case 3:
                if (!TextUtils.isEmpty(this.downloadUrl)) {
                    return true;
                }
            }

            // Reached for index -1 and for any case whose condition failed, so an unrecognised
            // type code is never displayable.
            return false;
        } else {
            return false;
        }
    }

    /**
     * level is protected, so subclasses may also read or change it directly, not only through this
     * setter.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    private int getLevel() {
        return this.level;
    }
}
