/*
 * Holds the state of one ad offer through bidding, loading and display: identifiers, prices,
 * counters, timestamps, log arrays and the attached bid response. Most members are plain
 * accessors, and the logic sits in a few derived readers. A bid result enters in one of two ways:
 * bindResult takes prices and token from an AdResponse, and copyFrom takes them from another offer
 * with the same request id. getPrice, getEffectivePrice, getOfferId and isBidResultValid then read
 * that stored state. Ordering is delegated to OfferSorter through compareTo. Placement-group and
 * remaining-time checks go to support helpers that receive either placementType or the whole
 * offer.
 */
package com.torvolia.core.common.bidding;

import android.text.TextUtils;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUAdAppInfo;
import com.torvolia.core.api.TUAdConst;
import com.torvolia.core.api.TUAdRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the raw Comparable type, and compareTo casts its argument to AdOffer2. Sorting a
 * collection that mixes in any other type therefore throws ClassCastException, and the order
 * itself comes entirely from OfferSorter.
 */
public class AdOffer2 implements Comparable {
    /**
     * getStatus returns loadState, which is compared against these values. isWinnerReady requires
     * loadState 2, which equals STATUS_LOADING.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_LOADED = 3;
    public static final int MODE_DEFAULT = 1;
    /**
     * Fallback price: getPrice returns this value whenever bidStatus is not 2.
     */
    double ecpm;
    private String adSource;
    private long cacheTime;
    private String extraInfo;
    private String brand;
    /**
     * Package-private sort key, overwritten by bindResult from the response and by copyFrom from
     * the source offer.
     */
    double sortPrice;
    private String token;
    private int rank;
    private long lastUsed;
    private String scene;
    String landingUrl;
    private long winTime;
    private long loadedAt;
    private int sourceOrder;
    private long cacheCreateTime;
    int sortIndex;
    private int maxCount;
    private double bidPrice;
    private int adType;
    private int priority;
    int tier;
    protected int format;
    private String requestId;
    private long showTime;
    private long readyTime;
    private long expiredTime;
    int layer;
    private int sourceType;
    private long requestTime;
    private long loadTime;
    private String placementId;
    /**
     * Stored raw: getShowCount clamps values below 1 up to 1, but same-package code reading the
     * field directly sees the unclamped value.
     */
    int showCount;
    private double rateScore;
    private int subType;
    /**
     * Only the value 2 counts as bidded in isBidded, so the default 0 means not bidded.
     */
    private int bidStatus;
    private int clickCount;
    int sequence;
    private long clickTime;
    private int sourceCount;
    private int weight;
    private int loadCount;
    int sortOrder;
    int level;
    private int cacheTotal;
    private int validFlag;
    /**
     * Attached by bindResult or copyFrom. getOfferId, getOriginRequestId, isBidResultValid and
     * getEffectivePrice all read it and fall back when it is null.
     */
    private AdResponse bidResult;
    private int rankState;
    private String traceId;
    private long ttl;
    String title;
    private int impressionCount;
    /**
     * Arrays, maps and JSON objects in this class are stored by reference through their setters
     * and returned as-is by their getters, so a caller's later edits show up in the offer.
     */
    private int[] lineTypes;
    private int rankIndex;
    private String sourceTag;
    private int errorCode;
    private int matchType;
    /**
     * Fallback returned by getEffectivePrice when there is no bid result or its overrideValue is
     * 0.
     */
    int defaultValue;
    private long bidTime;
    private OfferStrategy strategy;
    private int gradeLevel;
    private int sourceKind;
    private String requestKey;
    private JSONArray bidInfos;
    private JSONArray showLogs;
    private JSONArray clickLogs;
    private String tag;
    private int platformId;
    private JSONArray rankLogs;
    private int retryCount;
    private JSONArray impressionLogs;
    TUAdRequest adRequest;
    private int loadState;
    private int showState;
    private int viewCount;
    private long loadDuration;
    int cachePriority;
    private int offset;
    private long startTime;
    private long endTime;
    private int viewType;
    private double bidFloor;
    private String adId;
    private int displayMode;
    /**
     * Kept apart from bidResult: only setAdResult and getAdResult touch it, and none of the
     * derived readers consult it.
     */
    private AdResponse adResult;
    private Map<String, Object> extraParams;
    private int timeout;
    private int reserved;
    private String requestSource;
    private int cacheStatus;
    private int maxShowCount;
    String jumpUrl;
    long cacheLoadTime;
    private JSONArray impressions;
    private int autoFill;
    private int sortMode;
    private double bidDiscount;
    private JSONObject extraJson;
    private double priceRatio;
    private int materialType;
    private Map<String, Object> nativeMaterials;
    private TrackingInfo trackingInfo;
    private int mode;
    private int showTimes;
    private int bidRate;
    private int priorityLevel;
    /**
     * Initial values that matter to the readers below: retryTimes 0 still reads as 1 through
     * getRetryTimes, lastResult -1 passes the isWinnerReady check until it is set, enabledFlag 1
     * makes isEnabled true, and floorPrice stays -1.0 until setFloorPrice is called.
     */
    private int defaultVersion = 1;
    /**
     * Package-private, so same-package code can read the raw value and bypass the at-least-1 clamp
     * in getRetryTimes.
     */
    int retryTimes = 0;
    private int lastResult = -1;
    private TUAdConst.CURRENCY currency = TUAdConst.CURRENCY.USD;
    int cacheLevel = 2;
    /**
     * Starts false. markFinished sets it to true, and nothing in this class sets it back.
     */
    boolean finished = false;
    double floorPrice = -1.0;
    private int loadMode = 1;
    private int enabledFlag = 1;
    private int cacheMode = 1;
    private int channelType = 2;
    /**
     * Assigned only by the constructor and has no setter, so the placement-group checks give the
     * same answer for the whole life of the offer.
     */
    private int placementType;

    /**
     * The placement type cannot be changed later, so it must be known when the offer is created.
     */
    public AdOffer2(int placementType) {
        this.placementType = placementType;
    }

    private void setBidResult(AdResponse bidResult) {
        this.bidResult = bidResult;
    }

    /**
     * Only the value 1 counts as enabled: 0 or 2 both read as disabled.
     */
    private boolean isEnabled() {
        return enabledFlag == 1;
    }

    private String getRequestKey() {
        return requestKey;
    }

    private boolean isInExtraGroup() {
        return com.torvolia.core.common.support.FormatGroups.inExtraGroup(placementType);
    }

    private void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    private void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Gives the same ordering as compareTo, but takes a typed argument, so no cast is needed.
     */
    private int compareWith(AdOffer2 other) {
        return com.torvolia.core.common.support.OfferSorter.compare(this, other);
    }

    private void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    private TUAdRequest getAdRequest() {
        return adRequest;
    }

    private long getExpiredTime() {
        return expiredTime;
    }

    public final int getClickCount() {
        return clickCount;
    }

    private int getImpressionCount() {
        return impressionCount;
    }

    private int getWeight() {
        return weight;
    }

    @Override
    public int compareTo(Object other) {
        return com.torvolia.core.common.support.OfferSorter.compare(this, (AdOffer2) other);
    }

    public final int getRankState() {
        return rankState;
    }

    public final void setRateScore(double rateScore) {
        this.rateScore = rateScore;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final void setBidInfos(JSONArray bidInfos) {
        this.bidInfos = bidInfos;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setBidFloor(double bidFloor) {
        this.bidFloor = bidFloor;
    }

    public final void setSourceOrder(int sourceOrder) {
        this.sourceOrder = sourceOrder;
    }

    public final void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    public final int getLoadCount() {
        return loadCount;
    }

    public final void setFormat(int format) {
        this.format = format;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final int getSourceCount() {
        return sourceCount;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public final String getAdSource() {
        return adSource;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public final void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public final boolean isBidded() {
        // Matches only status 2; setBidStatus(2) is what turns getPrice from ecpm over to
        // bidPrice.
        return bidStatus == 2;
    }

    public final AdResponse getAdResult() {
        return adResult;
    }

    public final void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public final int getRankIndex() {
        return rankIndex;
    }

    public final void setBidRate(int bidRate) {
        this.bidRate = bidRate;
    }

    public final AdResponse getBidResult() {
        return bidResult;
    }

    public final void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public final int getAdType() {
        return adType;
    }

    public final void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public final void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public final void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public final int getMatchType() {
        return matchType;
    }

    public final void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public final String getSourceTag() {
        return sourceTag;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final long getTtl() {
        return ttl;
    }

    public final void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public final void resetMatchType() {
        // Sets matchType back to 1, which is also the value for which bindResult clears scene.
        matchType = 1;
    }

    public final void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public final Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final long getRequestTime() {
        return requestTime;
    }

    public final void setCacheLevel(int cacheLevel) {
        this.cacheLevel = cacheLevel;
    }

    public final double getRateScore() {
        return rateScore;
    }

    public final void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public final int getSubType() {
        return subType;
    }

    public final void setAutoFill(int autoFill) {
        this.autoFill = autoFill;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final void resetRankState() {
        // Marks the rank state as -1, which differs from the 0 that bindResult and copyFrom write
        // when they attach a result.
        rankState = -1;
    }

    public final void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setCacheCreateTime(long cacheCreateTime) {
        this.cacheCreateTime = cacheCreateTime;
    }

    public final void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public final void setShowLogs(JSONArray showLogs) {
        this.showLogs = showLogs;
    }

    public final void setSourceCount(int sourceCount) {
        this.sourceCount = sourceCount;
    }

    public final void setCacheLoadTime(long cacheLoadTime) {
        this.cacheLoadTime = cacheLoadTime;
    }

    public final void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public final boolean isTypeOne() {
        // Compares the int adType set through setAdType. It is separate from the string ad type
        // that fillNativeMaterials reads from BaseAd.
        return adType == 1;
    }

    public final String getTraceId() {
        return traceId;
    }

    public final void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public final int getTier() {
        return tier;
    }

    public final void setShowState(int showState) {
        this.showState = showState;
    }

    public final int getLevel() {
        return level;
    }

    public final void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public final int getRetryTimes() {
        int n = this.retryTimes;
        // Never returns less than 1: a stored 0 (the default) or -3 both read as 1, while 2 reads
        // as 2.
        return n <= 0 ? 1 : n;
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    /**
     * Deprecated, yet validFlag still drives isForced and isSignPrice.
     */
    @Deprecated
    public final int getValidFlag() {
        return validFlag;
    }

    public final void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public final void setLoadDuration(long loadDuration) {
        this.loadDuration = loadDuration;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getViewType() {
        return viewType;
    }

    public final int getMaxShowCount() {
        return maxShowCount;
    }

    public final String getRequestSource() {
        return requestSource;
    }

    public final int getReserved() {
        return reserved;
    }

    public final int getCacheTotal() {
        return cacheTotal;
    }

    public final void setSubType(int subType) {
        this.subType = subType;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public final int getCacheStatus() {
        return cacheStatus;
    }

    public boolean isExtended() {
        // True only for sourceKind 66 or 67; isSourceKindSpecial returns the same result.
        return sourceKind == 66 || sourceKind == 67;
    }

    public boolean isSignPrice() {
        // Needs both conditions: sourceKind 1 with validFlag 0 gives false, as does validFlag 1
        // with any sourceKind other than 1.
        return sourceKind == 1 && validFlag == 1;
    }

    public final int getDisplayMode() {
        return displayMode;
    }

    public final long getWinTime() {
        return winTime;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final String getJumpUrl() {
        return jumpUrl;
    }

    public final void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public final int getLastResult() {
        return lastResult;
    }

    public final void setDefaultVersion(int defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    /** Value reported by the bid result when set, otherwise the offer's default value. */
    public final int getEffectivePrice() {
        AdResponse adResponse = bidResult;
        // An overrideValue of 0 counts as unset. With defaultValue 5: overrideValue 0 gives 5,
        // overrideValue 7 gives 7, and no bid result gives 5.
        return (adResponse != null && adResponse.overrideValue != 0) ? adResponse.overrideValue : defaultValue;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getPlacementType() {
        return placementType;
    }

    public final void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public final void setSourceKind(int sourceKind) {
        this.sourceKind = sourceKind;
    }

    public final void setWinTime(long winTime) {
        this.winTime = winTime;
    }

    /** Derives the native material type, title and publisher name from the loaded ad. */
    public final void fillNativeMaterials(BaseAd baseAd) {
        // With a null baseAd the map gets type 0 and two empty strings. With a non-null one, the
        // title and name are read from it, and the type stays 0 unless the ad type string is "1"
        // or "2".
        int materialType = 0;
        String title = "";
        String desc = "";

        if (baseAd != null) {
            title = baseAd.getTitle();
            TUAdAppInfo appInfo = baseAd.getAdAppInfo();
            if (appInfo != null) {
                desc = appInfo.getPublisher();
            }
            // TextUtils.isEmpty treats null as empty, so a missing app info, a null publisher and
            // an empty publisher all fall back to the description text.
            if (TextUtils.isEmpty(desc)) {
                desc = baseAd.getDescriptionText();
            }
            if (TextUtils.equals(baseAd.getAdType(), "1")) {
                // Width strictly greater than height gives 3 and anything else gives 4, so a
                // 1280x720 video gives 3 and a 720x720 one gives 4.
                materialType = (baseAd.getVideoWidth() > baseAd.getVideoHeight()) ? 3 : 4;
            } else if (TextUtils.equals(baseAd.getAdType(), "2")) {
                // Having more than one image URL is checked first and gives 5. With zero or one
                // image the video dimensions decide: 1280 wide by 720 high gives 1, and anything
                // not wider than it is high gives 2.
                if (baseAd.getImageUrlList() != null && baseAd.getImageUrlList().size() > 1) {
                    materialType = 5;
                } else if (baseAd.getVideoWidth() > baseAd.getVideoHeight()) {
                    materialType = 1;
                } else {
                    materialType = 2;
                }
            }
        }

        // Each call builds a new map and replaces the field, so a map obtained earlier from
        // getNativeMaterials keeps its old entries.
        this.nativeMaterials = new HashMap<String, Object>();
        this.nativeMaterials.put("native_material_type", materialType);
        this.nativeMaterials.put("native_material_tittle", title);
        this.nativeMaterials.put("native_material_publisher_name", desc);
    }

    public final void setCurrency(TUAdConst.CURRENCY currency) {
        this.currency = currency;
    }

    public final void setAdRequest(TUAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public final void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    /** Copies the bid outcome from another offer with the same request id. */
    public final synchronized void copyFrom(AdOffer2 source, int rankIndex, int rank, int matchType) {
        // Locks only this offer, not source. Nothing is copied unless the request ids match.
        // source.requestId must be non-null because equals is called on it, while a null requestId
        // on this offer simply fails the match.
        if (source.requestId.equals(this.requestId)) {
            this.bidPrice = source.bidPrice;
            this.sortPrice = source.sortPrice;
            this.rank = rank;
            this.token = source.token;
            this.sourceTag = source.sourceTag;
            this.rankState = 0;
            // A rankIndex argument of 0 means keep the source's index; any other value, including
            // a negative one, replaces it.
            if (rankIndex == 0) {
                this.rankIndex = source.rankIndex;
            } else {
                this.rankIndex = rankIndex;
            }
            // Unlike bindResult, this takes scene from the source and never clears it.
            // trackingInfo ends up as the same object the source holds, not an updated copy.
            this.scene = source.scene;
            this.bidResult = source.bidResult;
            this.matchType = matchType;
            this.trackingInfo = source.trackingInfo;
        }
    }

    public final void setStrategy(OfferStrategy strategy) {
        this.strategy = strategy;
    }

    public final void setAdResult(AdResponse adResult) {
        this.adResult = adResult;
    }

    public final void bindResult(AdResponse adResponse, int rankIndex, int rank, int matchType) {
        // adResponse must be non-null, since its getters are called right away. Every field is
        // written unconditionally, rankIndex is used as given (0 included), and rankState becomes
        // 0 as it does in copyFrom.
        this.rank = rank;
        this.bidPrice = adResponse.getPrice();
        this.sortPrice = adResponse.getSortPrice();
        this.token = adResponse.token;
        this.sourceTag = adResponse.sourceTag;
        this.rankState = 0;
        this.rankIndex = rankIndex;
        this.bidResult = adResponse;
        this.matchType = matchType;
        // Only matchType 1 clears scene to an empty string; any other match type leaves the
        // previous scene in place.
        if (matchType == 1) {
            this.scene = "";
        }
        // The existing tracking object is updated in place only if one was attached earlier
        // through setTrackingInfo or copyFrom. Otherwise the response key and type are not
        // recorded on this offer.
        if (this.trackingInfo != null) {
            String responseKey = adResponse.getResponseKey();
            int responseType = adResponse.getResponseType();
            this.trackingInfo.setResponseKey(responseKey);
            this.trackingInfo.setResponseType(responseType);
        }
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public final void setImpressions(JSONArray impressions) {
        this.impressions = impressions;
    }

    public final void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public final void setLineTypes(int[] lineTypes) {
        this.lineTypes = lineTypes;
    }

    public final int getSourceKind() {
        return sourceKind;
    }

    public final void setSortPrice(double sortPrice) {
        this.sortPrice = sortPrice;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setLoadedAt(long loadedAt) {
        this.loadedAt = loadedAt;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setImpressionLogs(JSONArray impressionLogs) {
        this.impressionLogs = impressionLogs;
    }

    public final long getClickTime() {
        return clickTime;
    }

    public final void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final int getCachePriority() {
        return cachePriority;
    }

    public final double getEcpm() {
        return ecpm;
    }

    public final TUAdConst.CURRENCY getCurrency() {
        return currency;
    }

    public final long getRemainingTime() {
        // Computed entirely by OfferTimeUtil from this offer; no time field is read here.
        return com.torvolia.core.common.support.OfferTimeUtil.remainingTime(this);
    }

    public final void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public final int getSequence() {
        return sequence;
    }

    public final int getShowCount() {
        // Clamped to at least 1: a stored 0 or -2 reads as 1, and 3 reads as 3.
        return (showCount > 0) ? showCount : 1;
    }

    public final int getCacheLevel() {
        return cacheLevel;
    }

    public final int getLayer() {
        return layer;
    }

    public final long getCacheCreateTime() {
        return cacheCreateTime;
    }

    public final void setTier(int tier) {
        this.tier = tier;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final double getFloorPrice() {
        return floorPrice;
    }

    public final String getTitle() {
        return title;
    }

    public final void markFinished() {
        // A one-way switch, since nothing in this class resets finished.
        this.finished = true;
    }

    public final int getRank() {
        return rank;
    }

    public final void setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final String getLandingUrl() {
        return landingUrl;
    }

    public final int getFormat() {
        return format;
    }

    public final double getSortPrice() {
        return sortPrice;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setPriceRatio(double priceRatio) {
        this.priceRatio = priceRatio;
    }

    public final void setCacheTotal(int cacheTotal) {
        this.cacheTotal = cacheTotal;
    }

    public final void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setClickLogs(JSONArray clickLogs) {
        this.clickLogs = clickLogs;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final boolean isInPrimaryGroup() {
        // Membership is decided by FormatGroups from placementType alone, and the same holds for
        // the secondary and extra group checks.
        return com.torvolia.core.common.support.FormatGroups.inPrimaryGroup(placementType);
    }

    public final TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public final Map<String, Object> getNativeMaterials() {
        return nativeMaterials;
    }

    public final boolean isInSecondaryGroup() {
        return com.torvolia.core.common.support.FormatGroups.inSecondaryGroup(placementType);
    }

    public final int getPriority() {
        return priority;
    }

    public final void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public final boolean isWinnerReady() {
        // All three must hold: loadState 2 (the STATUS_LOADING value), a positive loadDuration and
        // showState 4.
        boolean base = loadState == 2
                && loadDuration > 0
                && showState == 4;
        // lastResult must be -1 (its initial value, kept until setLastResult is called) or 4. For
        // example, loadState 2, loadDuration 350, showState 4 and lastResult 4 give true, while
        // the same values with lastResult 3 give false.
        if (base && (lastResult == -1 || lastResult == 4)) {
            return true;
        }
        return false;
    }

    public final long getLoadDuration() {
        return loadDuration;
    }

    public final int getShowState() {
        return showState;
    }

    public final int getLoadState() {
        return loadState;
    }

    public final double getBidPrice() {
        return bidPrice;
    }

    public final void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public final int getViewCount() {
        return viewCount;
    }

    public final JSONArray getShowLogs() {
        return showLogs;
    }

    public final int getPlatformId() {
        return platformId;
    }

    public final JSONArray getBidInfos() {
        return bidInfos;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public final int getChannelType() {
        return channelType;
    }

    public final long getBidTime() {
        return bidTime;
    }

    public final OfferStrategy getStrategy() {
        return strategy;
    }

    public final int getGradeLevel() {
        return gradeLevel;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final void setBidDiscount(double bidDiscount) {
        this.bidDiscount = bidDiscount;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public final void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public final JSONArray getImpressionLogs() {
        return impressionLogs;
    }

    public final JSONArray getClickLogs() {
        return clickLogs;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final JSONArray getRankLogs() {
        return rankLogs;
    }

    public final long getShowTime() {
        return showTime;
    }

    public final void setCachePriority(int cachePriority) {
        this.cachePriority = cachePriority;
    }

    public final int getDefaultVersion() {
        return defaultVersion;
    }

    public final String getOriginRequestId() {
        // The stored AdResponse is read through the BaseAdResponse type. With no bid result
        // attached, the empty string is returned instead of null.
        BaseAdResponse response = this.bidResult;
        if (response != null) {
            return response.getOriginRequestId();
        }
        return "";
    }

    public final String getOfferId() {
        // Returns the empty string instead of null when no bid result has been attached yet.
        AdResponse response = this.bidResult;
        if (response != null) {
            return response.getOfferId();
        }
        return "";
    }

    public final long getReadyTime() {
        return readyTime;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public final String getScene() {
        return scene;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final boolean isBidResultValid() {
        // An offer with no bid result reports invalid, and isValidBid returns the same answer.
        AdResponse response = this.bidResult;
        if (response != null) {
            return response.isValid();
        }
        return false;
    }

    public final double getBidFloor() {
        return bidFloor;
    }

    public final String getTag() {
        return tag;
    }

    public final void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public final void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final void setRequestId(String requestId) {
        // copyFrom compares this id with the source offer's id, so it must be set before copyFrom
        // can transfer anything.
        this.requestId = requestId;
    }

    public final void setRankLogs(JSONArray rankLogs) {
        this.rankLogs = rankLogs;
    }

    public final long getLoadedAt() {
        return loadedAt;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final long getCacheLoadTime() {
        return cacheLoadTime;
    }

    public final int getLoadMode() {
        return loadMode;
    }

    public final int getEnabledFlag() {
        return enabledFlag;
    }

    public final int[] getLineTypes() {
        return lineTypes;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final void setLastResult(int lastResult) {
        // Only -1 and 4 keep isWinnerReady able to return true; any other value makes it false.
        this.lastResult = lastResult;
    }

    public final int getShowTimes() {
        return showTimes;
    }

    public final int getSortMode() {
        return sortMode;
    }

    public final double getPriceRatio() {
        return priceRatio;
    }

    public final int getBidRate() {
        return bidRate;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final double getBidDiscount() {
        return bidDiscount;
    }

    public final int getMaterialType() {
        return materialType;
    }

    public final int getMode() {
        return mode;
    }

    public final JSONObject getExtraJson() {
        return extraJson;
    }

    public final int getSourceOrder() {
        return sourceOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final JSONArray getImpressions() {
        return impressions;
    }

    public final int getCacheMode() {
        return cacheMode;
    }

    public final int getPriorityLevel() {
        return priorityLevel;
    }

    public final int getAutoFill() {
        return autoFill;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the output is the class name and a hash code, not any
        // field values.
        return super.toString();
    }

    /** Filter kind read by FilterMatcher (2: by request id, 3: by source kind). */
    int order;

    public final boolean isSourceKindSpecial() {
        return isExtended();
    }

    public final String getAdSourceId() {
        // Same adSource value that getAdSource returns.
        return adSource;
    }

    public final boolean isValidBid() {
        return isBidResultValid();
    }

    public final int getLoadType() {
        // Returns sourceType, the same value as getSourceType.
        return sourceType;
    }

    /** One of STATUS_DEFAULT, STATUS_LOADING, STATUS_LOADED. */
    public final int getStatus() {
        return loadState;
    }

    public final boolean isForced() {
        // Same test as getValidFlag() == 1; isSignPrice adds the sourceKind 1 condition on top of
        // it.
        return validFlag == 1;
    }

    /** The bid price once bid, else the eCPM. */
    public final double getPrice() {
        // The choice depends on bid status, not on which price is larger. bidStatus 2 with
        // bidPrice 1.5 and ecpm 0.8 gives 1.5, while any other status gives 0.8 even if a bidPrice
        // was set.
        return isBidded() ? bidPrice : ecpm;
    }
}
