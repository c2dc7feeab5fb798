package com.torvolia.core.common.bidding;

import java.io.Serializable;
import java.util.List;

public abstract class CacheSetting implements Serializable {


    protected static final int WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7;
    public static final String SIZE_300X250 = "300x250";
    public static final String SIZE_320X50 = "320x50";
    public static final String SIZE_728X90 = "728x90";
    public static final String SIZE_320X90 = "320x90";


    private int strategyCode = -1;
    private int startIndex = 1;
    private int fillMode = 0;
    private int maxRetries = 2;
    private int loadMode = 0;
    private int retryMode = 1;
    private int refreshMode = 2;
    private int sortOrder = 1;
    protected int sourceIndex = -1;
    private int maxPercent = 100;
    private int minPercent = 0;
    private int maxFetch = 2;
    private boolean autoLoad = true;
    private boolean enableCache = false;

    private int displayStyle = 1;
    private boolean preload = false;
    private boolean showOnReady = false;
    private boolean clickEnabled = false;
    private long shortTimeout = 5000;
    private long longTimeout = 5000;
    private long mediumTimeout = 5000;
    private long idleTimeout = 5000;
    private int multiLoad = 2;
    private int trackLevel = 1;
    private int logLevel = 1;
    private int retryLimit = 2;
    private int reportMode = 1;
    private int dedupMode = 1;
    private int fullLoad = 2;
    private long lastErrorTime = 0;
    private long retryDelay = 2000;
    private long idleLimit = 5000;
    private boolean paused = false;
    private int maxParallel = 2;
    private int parallelMode = 1;
    private boolean forceLoad = false;
    private int failFast = 1;
    private int strictMode = 1;
    private long firstLoadTime = 0;
    private long lastShowTime = 0;
    private String placementKey = "";
    private String placementTag = "";
    private String adSourceTag = "";
    private String adSourceName = "";
    private String extraInfo = "";
    private int loadLimit = 1;
    private int loadOffset = 0;
    private int shuffleMode = 1;
    private int dispatchMode = 1;


    private int getFillMode() {
        return fillMode;
    }

    private int getFullLoad() {
        return fullLoad;
    }

    private int getStartIndex() {
        return startIndex;
    }

    private String sceneKey = "";
    private String sceneTag = "";
    private String sceneName = "";
    private String sceneDesc = "";
    private String sceneExtra = "";
    private long sceneStart = 0;
    private long sceneEnd = 1;
    private int sceneLevel = 1;
    private int sceneOrder = 1;
    private int sceneMode = 1;
    private long sceneTimeout = 5000;
    private long sceneMaxWait = 10000;
    private long sceneWait = 5000;
    private int sceneCount = 1;
    private int sceneRetry = 1;
    private int sceneGroup = 1;
    private int sceneIndex = 1;
    private double sceneRatio = 1.0;
    private long sceneStep = 50;
    private int sceneFactor = 2;
    private int sceneBase = 2;

    private void setExtraInfo(String value) {
        this.extraInfo = value;
    }

    public final void setSceneBase(int value) {
        this.sceneBase = value;
    }

    public final void setLoadTime(long value) {
        this.loadTime = value;
    }

    public final void setPlacementName(String value) {
        this.placementName = value;
    }

    public final void setSceneFactor(int value) {
        this.sceneFactor = value;
    }

    public final void setAdSlot(int value) {
        this.adSlot = value;
    }

    public final void setSourceName(String value) {
        this.sourceName = value;
    }

    public final String getCacheDir() {
        return cacheDir;
    }

    public final void setSourceIndex(int value) {
        this.sourceIndex = value;
    }

    public final int getSourceIndex() {
        return sourceIndex;
    }

    public final int getStrategyCode() {
        return strategyCode;
    }

    public final void setStartIndex(int value) {
        this.startIndex = value;
    }

    public final void setFillMode(int value) {
        this.fillMode = value;
    }

    public final int getLoadMode() {
        return loadMode;
    }

    public final void setLoadMode(int value) {
        this.loadMode = value;
    }

    public final int getRefreshMode() {
        return refreshMode;
    }

    public final void setRefreshMode(int value) {
        this.refreshMode = value;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(int value) {
        this.sortOrder = value;
    }

    public final double getSceneRatio() {
        return this.sceneRatio;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final int getSceneFactor() {
        return this.sceneFactor;
    }

    public final long getSceneStep() {
        return this.sceneStep;
    }

    public final int getMaxRetries() {
        return maxRetries;
    }

    public final void setMaxRetries(int value) {
        this.maxRetries = value;
    }

    public final int getRetryMode() {
        return retryMode;
    }

    public final void setRetryMode(int value) {
        this.retryMode = value;
    }

    public final int getMaxPercent() {
        return maxPercent;
    }

    public final void setMaxPercent(int value) {
        this.maxPercent = value;
    }

    public final int getMinPercent() {
        return minPercent;
    }

    public final void setMinPercent(int value) {
        this.minPercent = value;
    }

    public final int getMaxFetch() {
        return maxFetch;
    }

    public final void setMaxFetch(int value) {
        this.maxFetch = value;
    }

    public final boolean isAutoLoad() {
        return autoLoad;
    }

    public final void setAutoLoad(boolean value) {
        this.autoLoad = value;
    }

    public final boolean isEnableCache() {
        return enableCache;
    }

    public final void setEnableCache(boolean value) {
        this.enableCache = value;
    }

    public final int getDisplayStyle() {
        return displayStyle;
    }

    public final boolean isDefaultDisplayStyle() {
        return displayStyle == 1;
    }

    public final void setDisplayStyle(int value) {
        this.displayStyle = value;
    }

    public final boolean isPreload() {
        return preload;
    }

    public final void setPreload(boolean value) {
        this.preload = value;
    }

    public final boolean isShowOnReady() {
        return showOnReady;
    }

    public final void setShowOnReady(boolean value) {
        this.showOnReady = value;
    }

    public final boolean isClickEnabled() {
        return clickEnabled;
    }

    public final void setClickEnabled(boolean value) {
        this.clickEnabled = value;
    }

    public final void setShortTimeout(long value) {
        this.shortTimeout = value;
    }

    public final long getShortTimeout() {
        return shortTimeout;
    }

    public final void setLongTimeout(long value) {
        this.longTimeout = value;
    }

    public final long getLongTimeout() {
        return longTimeout;
    }

    public final void setMediumTimeout(long value) {
        this.mediumTimeout = value;
    }

    public final long getMediumTimeout() {
        return mediumTimeout;
    }

    public final void setIdleTimeout(long value) {
        this.idleTimeout = value;
    }

    public final long getIdleTimeout() {
        return idleTimeout;
    }

    public final void setMultiLoad(int value) {
        this.multiLoad = value;
    }

    public final boolean isMultiLoad() {
        return multiLoad == 1;
    }

    public final void setTrackLevel(int value) {
        this.trackLevel = value;
    }

    public final boolean isTrackLevel() {
        return trackLevel >= 2;
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public final void setLogLevel(int value) {
        this.logLevel = value;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }

    public final void setRetryLimit(int value) {
        this.retryLimit = value;
    }

    public final boolean isReportMode() {
        return reportMode == 1;
    }

    public final int getReportMode() {
        return reportMode;
    }

    public final void setReportMode(int value) {
        this.reportMode = value;
    }

    public final int getDedupMode() {
        return dedupMode;
    }

    public final void setDedupMode(int value) {
        this.dedupMode = value;
    }

    public final boolean isFullLoad() {
        return fullLoad == 1;
    }

    public final void setFullLoad(int value) {
        this.fullLoad = value;
    }

    public final long getLastErrorTime() {
        return lastErrorTime;
    }

    public final void setLastErrorTime(long value) {
        this.lastErrorTime = value;
    }

    public final long getRetryDelay() {
        return retryDelay;
    }

    public final void setRetryDelay(long value) {
        this.retryDelay = value;
    }

    public final long getIdleLimit() {
        return idleLimit;
    }

    public final void setIdleLimit(long value) {
        this.idleLimit = value;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final void setPaused(boolean value) {
        this.paused = value;
    }

    public final int getMaxParallel() {
        return maxParallel;
    }

    public final void setMaxParallel(int value) {
        this.maxParallel = value;
    }

    public final int getParallelMode() {
        return parallelMode;
    }

    public final void setParallelMode(int value) {
        this.parallelMode = value;
    }

    public final boolean isForceLoad() {
        return forceLoad;
    }

    public final void setForceLoad(boolean value) {
        this.forceLoad = value;
    }

    public final int getFailFast() {
        return failFast;
    }

    public final void setFailFast(int value) {
        this.failFast = value;
    }

    public final int getStrictMode() {
        return strictMode;
    }

    public final void setStrictMode(int value) {
        this.strictMode = value;
    }

    public final long getFirstLoadTime() {
        return firstLoadTime;
    }

    public final void setFirstLoadTime(long value) {
        this.firstLoadTime = value;
    }

    public final long getLastShowTime() {
        return lastShowTime;
    }

    public final void setLastShowTime(long value) {
        this.lastShowTime = value;
    }

    public final String getPlacementKey() {
        return placementKey;
    }

    public final void setPlacementKey(String value) {
        this.placementKey = value;
    }

    public final String getPlacementTag() {
        return placementTag;
    }

    public final void setPlacementTag(String value) {
        this.placementTag = value;
    }

    public final String getAdSourceTag() {
        return adSourceTag;
    }

    public final void setAdSourceTag(String value) {
        this.adSourceTag = value;
    }

    public final String getAdSourceName() {
        return adSourceName;
    }

    public final void setAdSourceName(String value) {
        this.adSourceName = value;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final int getLoadLimit() {
        return loadLimit;
    }

    public final void setLoadLimit(int value) {
        this.loadLimit = value;
    }

    public final int getLoadOffset() {
        return loadOffset;
    }

    public final void setLoadOffset(int value) {
        this.loadOffset = value;
    }

    public final int getShuffleMode() {
        return shuffleMode;
    }

    public final void setShuffleMode(int value) {
        this.shuffleMode = value;
    }

    public final int getDispatchMode() {
        return dispatchMode;
    }

    public final void setDispatchMode(int value) {
        this.dispatchMode = value;
    }

    public final String getSceneKey() {
        return sceneKey;
    }

    public final void setSceneKey(String value) {
        this.sceneKey = value;
    }

    public final String getSceneTag() {
        return sceneTag;
    }

    public final void setSceneTag(String value) {
        this.sceneTag = value;
    }

    public final String getSceneName() {
        return sceneName;
    }

    public final void setSceneName(String value) {
        this.sceneName = value;
    }

    public final String getSceneDesc() {
        return sceneDesc;
    }

    public final void setSceneDesc(String value) {
        this.sceneDesc = value;
    }

    public final String getSceneExtra() {
        return sceneExtra;
    }

    public final void setSceneExtra(String value) {
        this.sceneExtra = value;
    }

    public final long getSceneStart() {
        return sceneStart;
    }

    public final void setSceneStart(long value) {
        this.sceneStart = value;
    }

    public final long getSceneEnd() {
        return sceneEnd;
    }

    public final void setSceneEnd(long value) {
        this.sceneEnd = value;
    }

    public final int getSceneLevel() {
        return sceneLevel;
    }

    public final void setSceneLevel(int value) {
        this.sceneLevel = value;
    }

    public final int getSceneOrder() {
        return sceneOrder;
    }

    public final void setSceneOrder(int value) {
        this.sceneOrder = value;
    }

    public final int getSceneMode() {
        return sceneMode;
    }

    public final void setSceneMode(int value) {
        this.sceneMode = value;
    }

    public final long getSceneTimeout() {
        return sceneTimeout;
    }

    public final void setSceneTimeout(long value) {
        this.sceneTimeout = value;
    }

    public final long getSceneMaxWait() {
        return sceneMaxWait;
    }

    public final void setSceneMaxWait(long value) {
        this.sceneMaxWait = value;
    }

    public final long getSceneWait() {
        return sceneWait;
    }

    public final void setSceneWait(long value) {
        this.sceneWait = value;
    }

    public final int getSceneCount() {
        return sceneCount;
    }

    public final void setSceneCount(int value) {
        this.sceneCount = value;
    }

    public final int getSceneRetry() {
        return sceneRetry;
    }

    public final void setSceneRetry(int value) {
        this.sceneRetry = value;
    }

    public final int getSceneGroup() {
        return sceneGroup;
    }

    public final void setSceneGroup(int value) {
        this.sceneGroup = value;
    }

    public final int getSceneIndex() {
        return sceneIndex;
    }

    public final void setSceneIndex(int value) {
        this.sceneIndex = value;
    }

    public final void setSceneRatio(double value) {
        this.sceneRatio = value;
    }

    public final void setSceneStep(long value) {
        this.sceneStep = value;
    }

    public final int getSceneBase() {
        return sceneBase;
    }

    public final void setCacheDir(String value) {
        this.cacheDir = value;
    }

    public final void setQualityLevel(int value) {
        this.qualityLevel = value;
    }

    public final int getQualityLevel() {
        return qualityLevel;
    }

    public final void setPriceList(List<Double> value) {
        this.priceList = value;
    }

    public final List<Double> getPriceList() {
        return priceList;
    }

    public final void setTierLimit(int value) {
        this.tierLimit = value;
    }

    public final int getTierLimit() {
        return tierLimit;
    }

    public final void setCacheCount(int value) {
        this.cacheCount = value;
    }

    public final int getCacheCount() {
        return cacheCount;
    }

    private int qualityLevel;
    private List<Double> priceList;
    private int tierLimit;
    private int cacheCount;

    protected String cacheDir;

    protected int unitCount;
    protected int pageSize;
    private int sliceCount;
    private int cacheLimit;
    private int retryCount;
    private int displayCount;
    private int loadRetries;

    private int displayLimit;
    private int showLimit;

    private long loadTime;
    protected long expireMillis;
    private String adUnitName;
    private String adSourceKey;

    private long updateTime;
    private int loadingLimit;
    private String adUnitType;
    private int bidStrategy;
    private int batchSize;
    private long lastLoadTime;


    private int viewMode;
    private int adFormat;
    private int batchLimit;
    private int reserveCount;

    private int pollLimit;
    private int threshold;

    private int maxLoadCount;
    private long timeoutMillis;

    public final int getMaxLoadCount() {
        return maxLoadCount;
    }

    public final void setMaxLoadCount(int value) {
        this.maxLoadCount = value;
    }

    public final int getDisplayCount() {
        return displayCount;
    }

    public final void setDisplayCount(int value) {
        this.displayCount = value;
    }

    public final int getRequestTimeout() {
        return requestTimeout;
    }

    public final void setRequestTimeout(int value) {
        this.requestTimeout = value;
    }

    public final int getRetryInterval() {
        return retryInterval;
    }

    public final void setRetryInterval(int value) {
        this.retryInterval = value;
    }

    private int requestTimeout;
    private int retryInterval;

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int value) {
        this.pageSize = value;
    }

    public final int getCacheLimit() {
        if (cacheLimit <= 0) return 10;
        return cacheLimit;
    }

    public final void setCacheLimit(int value) {
        this.cacheLimit = value;
    }

    public final int getLoadRetries() {
        return loadRetries;
    }

    public final void setLoadRetries(int value) {
        this.loadRetries = value;
    }

    public final int getShowLimit() {
        return showLimit;
    }

    public final void setShowLimit(int value) {
        this.showLimit = value;
    }

    public final long getTimeoutMillis() {
        if (timeoutMillis <= 0L) return 5000L;
        return timeoutMillis;
    }

    public final void setTimeoutMillis(long value) {
        this.timeoutMillis = value;
    }

    public final long getExpireMillis() {
        if (expireMillis <= 0L) return 30000L;
        return expireMillis;
    }

    public final void setExpireMillis(long value) {
        this.expireMillis = value;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final void setBatchSize(int value) {
        this.batchSize = value;
    }

    public final int getBatchLimit() {
        return batchLimit;
    }

    public final void setBatchLimit(int value) {
        this.batchLimit = value;
    }

    protected int priority;

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int value) {
        this.priority = value;
    }

    private int maxCacheSize;

    public final int getMaxCacheSize() {
        return maxCacheSize;
    }

    public final void setMaxCacheSize(int value) {
        this.maxCacheSize = value;
    }

    private int adCount;

    public final int getAdCount() {
        return adCount;
    }

    public final void setAdCount(int value) {
        this.adCount = value;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final void setThreshold(int value) {
        this.threshold = value;
    }

    public final long getLastLoadTime() {
        return lastLoadTime;
    }

    public final void setLastLoadTime(long value) {
        this.lastLoadTime = value;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int value) {
        this.retryCount = value;
    }

    public final int getReserveCount() {
        return reserveCount;
    }

    public final void setReserveCount(int value) {
        this.reserveCount = value;
    }

    public final int getMinCount() {
        return minCount;
    }

    public final void setMinCount(int value) {
        this.minCount = value;
    }

    private int minCount;

    public final String getSourceName() {
        return sourceName;
    }

    private String sourceName;
    private String placementName;
    private String labelName;

    public final String getPlacementName() {
        return placementName;
    }

    public final String getLabelName() {
        return labelName;
    }

    public final void setLabelName(String value) {
        this.labelName = value;
    }

    public final int getSortMode() {
        return sortMode;
    }

    public final void setSortMode(int value) {
        this.sortMode = value;
    }

    private int sortMode;

    public final int getBidStrategy() {
        return bidStrategy;
    }

    public final void setBidStrategy(int value) {
        this.bidStrategy = value;
    }

    public final String getBidToken() {
        return bidToken;
    }

    public final void setBidToken(String value) {
        this.bidToken = value;
    }

    private String bidToken;

    public final String getAdUnitType() {
        return adUnitType;
    }

    public final void setAdUnitType(String value) {
        this.adUnitType = value;
    }

    public final int getAdFormat() {
        return adFormat;
    }

    public final void setAdFormat(int value) {
        this.adFormat = value;
    }

    public final int getViewMode() {
        return viewMode;
    }

    public final void setViewMode(int value) {
        this.viewMode = value;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long value) {
        this.updateTime = value;
    }

    public final String getAdUnitName() {
        return adUnitName;
    }

    public final void setAdUnitName(String value) {
        this.adUnitName = value;
    }

    public final int getLoadingLimit() {
        return loadingLimit;
    }

    public final void setLoadingLimit(int value) {
        this.loadingLimit = value;
    }

    public final int getDisplayLimit() {
        return displayLimit;
    }

    public final void setDisplayLimit(int value) {
        this.displayLimit = value;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    public final String getAdSourceKey() {
        return adSourceKey;
    }

    public final void setAdSourceKey(String value) {
        this.adSourceKey = value;
    }

    private int sceneType;
    protected int adSlot;
    private int sampleRate;
    private String channelName;
    private int sessionLimit;
    private int levelCount;

    public final int getSceneType() {
        return sceneType;
    }

    public final void setSceneType(int value) {
        this.sceneType = value;
    }

    public final int getAdSlot() {
        return adSlot;
    }

    public final int getUnitCount() {
        return unitCount;
    }

    public final void setUnitCount(int value) {
        this.unitCount = value;
    }

    public final int getSliceCount() {
        return sliceCount;
    }

    public final void setSliceCount(int value) {
        this.sliceCount = value;
    }

    public final int getSampleRate() {
        return sampleRate;
    }

    public final void setSampleRate(int value) {
        this.sampleRate = value;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final void setChannelName(String value) {
        this.channelName = value;
    }

    public final int getSessionLimit() {
        if (sessionLimit == 0) return 1;
        return sessionLimit;
    }

    public final void setSessionLimit(int value) {
        this.sessionLimit = value;
    }

    public final int getLevelCount() {
        if (levelCount == 0) return 1;
        return levelCount;
    }

    public final void setLevelCount(int value) {
        this.levelCount = value;
    }

    public final void setTagList(List<String> value) {
        this.tagList = value;
    }

    private List<String> tagList;

    public final long getSessionTime() {
        return sessionTime;
    }

    public final void setSessionTime(long value) {
        this.sessionTime = value;
    }

    private long sessionTime;
    protected int viewType;

    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int value) {
        this.viewType = value;
    }

    private int rankIndex;
    private int pollCount;

    public final int getRankIndex() {
        return rankIndex;
    }

    public final void setRankIndex(int value) {
        this.rankIndex = value;
    }

    public final int getPollCount() {
        return pollCount;
    }

    public final void setPollCount(int value) {
        this.pollCount = value;
    }

    public final int getPollLimit() {
        return pollLimit;
    }

    public final void setPollLimit(int value) {
        this.pollLimit = value;
    }

    public final int getGroupIndex() {
        return groupIndex;
    }

    public final void setGroupIndex(int value) {
        this.groupIndex = value;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final void setGroupName(String value) {
        this.groupName = value;
    }

    public final int getSequenceNo() {
        return sequenceNo;
    }

    public final void setSequenceNo(int value) {
        this.sequenceNo = value;
    }

    protected int groupIndex;
    private String groupName;
    private int sequenceNo;

    public final void setStrategyCode(int value) {
        this.strategyCode = value;
    }

    /** The ad unit type code read by BaseAd. */
    public final String getTypeCode() {
        return adUnitType;
    }

    // Creative policy of the rendering layer (basead): preload, measurement, click overlays and
    // install checks. The ad server sets these; without it they keep these defaults.
    private int cacheStrategy = 0;
    private int countDownSeconds = 5;
    private int extraImagePreload = 0;
    private String extraImageUrl = "";
    private int fullCacheFlag = 0;
    private int improveClickArea = 0;
    private int improveMode = 0;
    private int installCheckDelay = 0;
    private int installCheckMode = 0;
    private int materialCacheLevel = 0;
    private int materialCacheMode = 0;
    private long preloadBytes = 0;
    private int preloadFormat = 0;
    private int preloadType = 0;
    private int reportSwitch = 0;
    private int secondaryReportSwitch = 0;
    private int resourceStrategy = 0;
    private int sendMode = 0;
    private int shakeParam = 0;
    private int skipImagePreload = 0;
    private int slideLevel = 0;
    private int slideParam = 0;
    private long startDelay = 0;
    private int templateType = 0;
    private String templateUrl = "";
    private int timeout = 10000;
    private int twistParam = 0;
    private int videoCacheLevel = 0;
    private int videoCachePercent = 0;
    private int cachedPercent = 0;
    private int incentiveTaskType = 0;
    private long incentiveTaskDelay = 0;
    private long endCardNoteDelay = 0;
    private long endCardNoteDuration = 0;
    private long noteDelay = 0;
    private long noteDuration = 0;
    private int impressionThreshold = 0;
    private boolean loadCreative = true;
    private boolean endCardNoteEnabled = false;
    private boolean videoNoteEnabled = false;
    private boolean imageNoteEnabled = false;
    private boolean pauseDownloadOnClick = false;

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final int getCountDownSeconds() {
        return countDownSeconds;
    }

    public final int getExtraImagePreload() {
        return extraImagePreload;
    }

    public final String getExtraImageUrl() {
        return extraImageUrl;
    }

    public final int getFullCacheFlag() {
        return fullCacheFlag;
    }

    public final int getImproveClickArea() {
        return improveClickArea;
    }

    public final void setImproveClickArea(int value) {
        this.improveClickArea = value;
    }

    public final int getImproveMode() {
        return improveMode;
    }

    public final int getInstallCheckDelay() {
        return installCheckDelay;
    }

    public final int getInstallCheckMode() {
        return installCheckMode;
    }

    public final int getMaterialCacheLevel() {
        return materialCacheLevel;
    }

    public final int getMaterialCacheMode() {
        return materialCacheMode;
    }

    public final long getPreloadBytes() {
        return preloadBytes;
    }

    public final int getPreloadFormat() {
        return preloadFormat;
    }

    public final int getPreloadType() {
        return preloadType;
    }

    public final int getReportSwitch() {
        return reportSwitch;
    }

    public final int getSecondaryReportSwitch() {
        return secondaryReportSwitch;
    }

    public final int getResourceStrategy() {
        return resourceStrategy;
    }

    public final int getSendMode() {
        return sendMode;
    }

    public final int getShakeParam() {
        return shakeParam;
    }

    public final int getSkipImagePreload() {
        return skipImagePreload;
    }

    public final int getSlideLevel() {
        return slideLevel;
    }

    public final int getSlideParam() {
        return slideParam;
    }

    public final long getStartDelay() {
        return startDelay;
    }

    public final int getTemplateType() {
        return templateType;
    }

    public final String getTemplateUrl() {
        return templateUrl;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final int getTwistParam() {
        return twistParam;
    }

    public final int getVideoCacheLevel() {
        return videoCacheLevel;
    }

    public final int getVideoCachePercent() {
        return videoCachePercent;
    }

    public final void setCachedPercent(int value) {
        this.cachedPercent = value;
    }

    public final int getIncentiveTaskType() {
        return incentiveTaskType;
    }

    public final long getIncentiveTaskDelay() {
        return incentiveTaskDelay;
    }

    public final long getEndCardNoteDelay() {
        return endCardNoteDelay;
    }

    public final long getEndCardNoteDuration() {
        return endCardNoteDuration;
    }

    public final long getNoteDelay() {
        return noteDelay;
    }

    public final long getNoteDuration() {
        return noteDuration;
    }

    public final int getImpressionThreshold() {
        return impressionThreshold;
    }

    public final boolean isLoadCreative() {
        return loadCreative;
    }

    public final boolean isEndCardNoteEnabled() {
        return endCardNoteEnabled;
    }

    public final boolean isVideoNoteEnabled() {
        return videoNoteEnabled;
    }

    public final boolean isImageNoteEnabled() {
        return imageNoteEnabled;
    }

    public final boolean isPauseDownloadOnClick() {
        return pauseDownloadOnClick;
    }
}
