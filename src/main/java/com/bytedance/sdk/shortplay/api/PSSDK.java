/*
 * Public entry point of the SDK. Every static method except getVersion forwards its arguments to
 * SdkConfig, and most of them first log those arguments through DebugLog. Results come back
 * through the listener interfaces declared here: failures arrive as ErrorInfo and lists arrive as
 * FeedListLoadResult. Config and DetailPageConfig are filled through their nested Builders, and
 * each constructor copies the builder's values by calling that builder's static getters.
 * RevenueInfo, VideoPlayInfo and StatusExtraInfo are value holders passed between the host and the
 * SDK.
 */
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.DebugLog;
import com.bytedance.sdk.shortplay.core.ShortPlayRequests;
import com.bytedance.sdk.shortplay.core.SdkConfig;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PSSDK {

  public static final int PLAYBACK_STATE_PLAY = 1;
  public static final int PLAYBACK_STATE_PAUSE = 2;

  /**
   * 获取SDK版本号
   *
   * @return SDK版本号
   */
  public static String getVersion() {
    // Returns a fixed literal, so the reported version changes only when this string is edited.
    return "1.6.0.0";
  }

  /**
   * 初始化短剧SDK
   */
  public static void init(Context appContext, Config config, PSSDKInitListener initListener) {
    // Unlike most entry points this one does not log. The context, config and listener go straight
    // to SdkConfig, and the outcome is reported through onInitFinished as a success flag plus an
    // ErrorInfo.
    SdkConfig.init(appContext, config, initListener);
  }

  /**
   * 判断SDK是否已经初始化，初始化状态为2表示已完成
   */
  public static boolean hasInitialized() {
    // Any state value other than 2 yields false, so true means only that SdkConfig reports that
    // one state.
    return SdkConfig.getInitState() == 2;
  }

  /**
   * 检查短剧服务可用性
   */
  public static void checkPlayStatus(ServiceCheckResultListener listener) {
    // The listener receives exactly one of the three ServiceAvailableResult values through
    // onCheckResult.
    DebugLog.log("checkPlayStatus: ", listener);
    SdkConfig.checkPlayStatus(listener);
  }

  /**
   * 设置短剧内容语言
   */
  @Deprecated
  public static void setContentLanguage(String contentLanguage) {
    // Kept for callers that pass a single language; setContentLanguages below takes the whole list
    // instead.
    DebugLog.log("set content language to ", contentLanguage);
    SdkConfig.setContentLanguage(contentLanguage);
  }

  public static void setContentLanguages(List<String> contentLanguages) {
    DebugLog.log("set content languages to ", contentLanguages);
    SdkConfig.setContentLanguages(contentLanguages);
  }

  /**
   * 获取当前设置的内容语言
   *
   * @return Nullable
   * */
  @Nullable
  public static List<String> getContentLanguages() {
    // Callers must handle a null result, as the annotation allows.
    return SdkConfig.getContentLanguages();
  }

  /**
   * 设置当前用户是否为符合条件的受众
   *
   * @param eligible 是否符合
   */
  public static void setEligibleAudience(boolean eligible) {
    DebugLog.log("set eligibleAudience to ", eligible);
    SdkConfig.setEligibleAudience(eligible);
  }

  /**
   * 获取分类列表
   */
  public static void requestCategoryList(String version, CategoryListResultListener resultListener) {
    DebugLog.log("getCategoryList", version, resultListener);
    // The version string is passed through unchanged, and categories arrive as a
    // FeedListLoadResult of ShortPlayCategory.
    SdkConfig.requestCategoryList(version, resultListener);
  }

  /**
   * 获取根据某个分类筛选过的短剧列表
   *
   */
  public static void requestFeedListByCategoryIds(List<Long> ids,
    List<Long> secondaryIds,
    int page, int count, FeedListResultListener resultListener) {
    DebugLog.log("requestFeedListByCategoryIds", ids, secondaryIds, page, count, resultListener);
    // Both id lists, the page and the count are forwarded as given; nothing is validated at this
    // layer, so empty or null lists reach SdkConfig unchanged.
    SdkConfig.requestFeedListByCategoryIds(ids, secondaryIds, page, count, resultListener);
  }

  /**
   * 请求搜索短剧
   */
  public static void searchDrama(String keyword, boolean supportNestList, int startPage, int count, FeedListResultListener callback) {
    DebugLog.log("searchDrama", keyword, supportNestList, startPage, count, callback);
    // Paging here uses startPage and count, while requestDramaByTag uses offset and limit; each
    // value is passed through under its own name.
    SdkConfig.searchDrama(keyword, supportNestList, startPage, count, callback);
  }

  /**
   * 请求Tag下的短剧列表
   *
   * @param tagId  Tag ID
   */
  public static void requestDramaByTag(long tagId, int offset, int limit, FeedListResultListener callback) {
    DebugLog.log("requestDramaByTag", tagId, offset, limit, callback);
    SdkConfig.requestDramaByTag(tagId, offset, limit, callback);
  }

  /**
   * 请求短剧列表
   */
  public static void requestFeedList(int page, int count, FeedListResultListener callback) {
    DebugLog.log("requestFeedList", page, count, callback);
    // Uses the same page, count and FeedListResultListener contract as the popular and new-drama
    // requests below; only the SdkConfig method differs.
    SdkConfig.requestFeedList(page, count, callback);
  }

  /**
   * 查询热门短剧
   */
  public static void requestPopularDrama(int page, int count, FeedListResultListener callback) {
    DebugLog.log("requestPopularDrama", page, count, callback);
    SdkConfig.requestPopularDrama(page, count, callback);
  }

  /**
   * 查询最新上架的短剧
   */
  public static void requestNewDrama(int page, int count, FeedListResultListener callback) {
    DebugLog.log("requestNewDrama", page, count, callback);
    SdkConfig.requestNewDrama(page, count, callback);
  }

  /**
   * 清空本地缓存
   */
  public static void clearLocalCache() {
    DebugLog.log("clearLocalCache");
    SdkConfig.clearLocalCache();
  }

  /**
   * 生成短剧详情页Fragment
   *
   * @param drama      短剧数据
   * @param detailPageConfig  详情页配置
   * @param detailPageListener  详情页回调监听
   * @return 自定义配置的 ShortPlayFragment
   */
  @Nullable
  public static ShortPlayFragment createDetailFragment(@NonNull ShortPlay drama, @Nullable DetailPageConfig detailPageConfig,
    @Nullable ShortPlayDetailPageListener detailPageListener) {
    // This call is not logged. Its result is nullable, so callers must check for null before
    // attaching the fragment; config and listener may both be null.
    return SdkConfig.createDetailFragment(drama, detailPageConfig, detailPageListener);
  }

  /**
   * 上报收益数据
   */
  public static void reportRevenueInfo(RevenueInfo revenueInfo) {
    DebugLog.log("reportRevenueInfo: ", revenueInfo);
    SdkConfig.reportRevenueInfo(revenueInfo);
  }

  /**
   * Startup settings fixed at construction. The constructor is private, so instances come only
   * from Builder.build().
   */
  public static class Config {

    public final String appId;
    /**
     * license文件的路径
     */
    public final String licenseAssertPath;
    public final boolean debug;
    /**
     * 用户ID
     */
    public final String userId;
    /**
     * 密钥
     */
    public final String securityKey;

    /**
     * 接入视频服务的appId
     */
    public final String vodAppId;

    /**
     * Defaults to true because the Builder initialises it that way. debug defaults to false, and
     * every String field stays null unless its setter is called.
     */
    public final boolean autoInitVideoPlayer;

    /**
     * Each build() call takes a separate snapshot of primitives and references, so setters called
     * on the builder later do not alter a Config already built.
     */
    private Config(Builder builder) {
      appId = Builder.getAppId(builder);
      licenseAssertPath = Builder.getLicenseAssertPath(builder);
      debug = Builder.isDebug(builder);
      userId = Builder.getUserId(builder);
      securityKey = Builder.getSecurityKey(builder);
      vodAppId = Builder.getVodAppId(builder);
      autoInitVideoPlayer = Builder.isAutoInitVideoPlayer(builder);
    }

    /**
     * Fluent setters return this so calls can be chained; none of them validates its argument.
     */
    public static class Builder {

      private String appId;
      private String licenseAssertPath;
      private boolean debug;
      private String userId;
      private String securityKey;
      private String vodAppId;
      private boolean autoInitVideoPlayer = true;

      public Builder() {
      }

      /**
       * These static accessors take the builder explicitly and only return the stored field; the
       * Config constructor reads through them.
       */
      public static String getAppId(Builder builder) {
        return builder.appId;
      }

      public static String getLicenseAssertPath(Builder builder) {
        return builder.licenseAssertPath;
      }

      public static boolean isDebug(Builder builder) {
        return builder.debug;
      }

      public static String getUserId(Builder builder) {
        return builder.userId;
      }

      public static String getSecurityKey(Builder builder) {
        return builder.securityKey;
      }

      public static String getVodAppId(Builder builder) {
        return builder.vodAppId;
      }

      public static boolean isAutoInitVideoPlayer(Builder builder) {
        return builder.autoInitVideoPlayer;
      }

      public Builder appId(String appId) {
        this.appId = appId;
        return this;
      }

      public Builder licenseAssertPath(String licenseAssertPath) {
        this.licenseAssertPath = licenseAssertPath;
        return this;
      }

      public Builder userId(String userId) {
        this.userId = userId;
        return this;
      }

      public Builder debug(boolean debug) {
        this.debug = debug;
        return this;
      }

      public Builder securityKey(String securityKey) {
        this.securityKey = securityKey;
        return this;
      }

      public Builder vodAppId(String vodAppId) {
        this.vodAppId = vodAppId;
        return this;
      }

      public Builder autoInitVideoPlayer(boolean autoInitVideoPlayer) {
        this.autoInitVideoPlayer = autoInitVideoPlayer;
        return this;
      }

      public Config build() {
        return new Config(this);
      }
    }
  }

  public interface IControlView {

    ControlViewType getControlViewType();

    /**
     * Receives the hosting ShortPlayFragment, the drama and the episode index the view should
     * render.
     */
    void bindItemData(ShortPlayFragment host, ShortPlay data, int episodeIndex);
  }

  /**
   * Adds a two-state Normal/Selected model: onClicked gets the current status and returns the
   * status to use next.
   */
  public interface IControlStatusView extends IControlView {

    void setCurrentStatus(ShortPlay data, int episodeIndex, ControlStatus status,
      StatusExtraInfo statusExtraInfo);

    ControlStatus getCurrentStatus(ShortPlay data, int episodeIndex);

    ControlStatus onClicked(ShortPlay data, int episodeIndex, ControlStatus currentStatus);
  }

  /**
   * Loading indicator contract; start and stop are separate calls, so an implementation must
   * handle them arriving in either order.
   */
  public interface IControlLoadingView extends IControlView {

    void startAnimating();

    void stopAnimating();
  }

  public interface PSSDKInitListener {

    void onInitFinished(boolean success, ErrorInfo errorInfo);
  }

  public interface ServiceCheckResultListener {

    void onCheckResult(ServiceAvailableResult availableResult);
  }

  public enum ServiceAvailableResult {
    SUPPORT, NOT_SUPPORT, NETWORK_ERROR
  }

  public interface IClickInterceptor {
    boolean onInterceptClick();
  }

  public interface ShortPlayDetailPageListener {

    /**
     * 返回true表明第index集需要先拦截处理
     */
    boolean isNeedBlock(ShortPlay drama, int episodeIndex);

    /**
     * @param drama            短剧数据
     * @param episodeIndex     集的位置
     * @param blockResultLister 解锁后通过该callback通知SDK
     */
    void showAdIfNeed(ShortPlay drama, int episodeIndex, ShortPlayBlockResultListener blockResultLister);

    void onShortPlayPlayed(ShortPlay data, int index);

    /**
     * 请求播放器视频信息完成
     */
    void onVideoInfoFetched(ShortPlay data, int episodeIndex, VideoPlayInfo videoPlayInfo);

    /**
     * 视频播放进度变化
     */
    void onProgressChange(ShortPlay shortPlay, int episodeIndex, int curPlaySecond, int durationSeconds);

    /**
     * 视频播放暂停或者恢复
     */
    void onVideoPlayStateChanged(ShortPlay data, int episodeIndex, int currentState);

    /**
     * 视频播放完成
     */
    void onVideoPlayCompleted(ShortPlay data, int episodeIndex);

    /**
     * 视频播放失败
     */
    boolean onPlayFailed(ErrorInfo videoErrorInfo);

    /**
     * 列表项变化
     *
     * @param type  Item类型
     */
    void onItemSelected(int dramaIndex, ItemType type, int index);

    void onEnterImmersiveMode();

    void onExitImmersiveMode();

    List<View> onObtainPlayerControlViews();

    /**
     * Tells onItemSelected whether the selected list item is a video episode or an ad.
     */
    enum ItemType {
      VIDEO, AD
    }
  }

  public interface ShortPlayDetailPageCloseListener {

    boolean onCloseClicked();
  }

  public interface ShortPlayBlockResultListener {

    /**
     * 短剧已解锁
     */
    void onShortPlayUnlocked();
  }

  /**
   * Narrows the generic FeedCallback to ShortPlay and redeclares its two methods, so implementers
   * see the concrete result type.
   */
  public interface FeedListResultListener extends
    ShortPlayRequests.FeedCallback<ShortPlay> {

    @Override
    void onFail(ErrorInfo errorInfo);

    @Override
    void onSuccess(FeedListLoadResult<ShortPlay> loadResult);
  }

  /**
   * Same narrowing as FeedListResultListener, but for category lists.
   */
  public interface CategoryListResultListener extends ShortPlayRequests.FeedCallback<ShortPlay.ShortPlayCategory> {

    @Override
    void onFail(ErrorInfo error);

    @Override
    void onSuccess(FeedListLoadResult<ShortPlay.ShortPlayCategory> result);
  }

  /**
   * Result callback for actions that carry no payload on success.
   */
  public interface ActionResultListener {

    void onFail(ErrorInfo error);

    void onSuccess();
  }

  public static class FeedListLoadResult<T> {

    /**
     * Final and created empty, so whoever fills a result adds items to this list rather than
     * replacing it. hasMore and fromCache default to false.
     */
    public final List<T> dataList = new ArrayList<>();
    public boolean hasMore;
    /**
     * 数据是否从缓存获取
     */
    public boolean fromCache;

    @Override
    public String toString() {
      // Delegates to Object.toString, so the output is the class name and hash code, not the list
      // contents.
      return super.toString();
    }
  }

  public static class DetailPageConfig {

    /**
     * The four text maps are keyed by the TEXT_POS_* constants. They are the builder's own
     * instances, not copies, so later edits made through the builder also appear in this config.
     */
    public final SparseIntArray textSizes;
    public final SparseIntArray textColors;
    public final SparseArray<Typeface> textTypeFaces;
    public final SparseBooleanArray textVisibility;
    public final AdCustomProvider adCustomProvider;
    public static final int TEXT_POS_TOP_TITLE = 1;
    public static final int TEXT_POS_BOTTOM_TITLE = 2;
    public static final int TEXT_POS_BOTTOM_DESC = 3;
    /**
     * 空闲多久进入沉浸模式，单位毫秒
     */
    public final long idleTimeMs;
    /**
     * 开始播放第几集，从1开始
     */
    public int startPlayIndex;
    public final ShortPlayDetailPageCloseListener closeListener;
    public final int videoProgressBarMarginToBottom;
    public final IClickInterceptor videoClickInterceptor;
    public final boolean displayProgressBar;
    public final boolean hideLeftTopCloseAndTitle;
    public final boolean autoPlayNextEnable;
    public final boolean playSingleItem;
    /**
     * displayBottomView, startPlayIndex, displayMode and startPlayAtTimeSeconds are not final and
     * can be reassigned after construction, unlike the other settings.
     */
    public boolean displayBottomView;
    public final Drawable defaultCoverImage;
    public int displayMode;
    public int startPlayAtTimeSeconds;

    /**
     * Public, so it can be called directly with a builder; build() does the same thing. Every
     * value is read through the builder's static getters.
     */
    public DetailPageConfig(Builder builder) {
      idleTimeMs = Builder.getIdleTimeMs(builder);
      startPlayIndex = Builder.getStartPlayIndex(builder);
      closeListener = Builder.getCloseListener(builder);
      hideLeftTopCloseAndTitle = Builder.isHideLeftTopCloseAndTitle(builder);
      textSizes = Builder.getTextSizes(builder);
      textColors = Builder.getTextColors(builder);
      textTypeFaces = Builder.getTextTypeFaces(builder);
      autoPlayNextEnable = Builder.isAutoPlayNextEnable(builder);
      playSingleItem = Builder.isPlaySingleItem(builder);
      textVisibility = Builder.getTextVisibility(builder);
      videoProgressBarMarginToBottom = Builder.getVideoProgressBarMarginToBottom(builder);
      adCustomProvider = Builder.getAdCustomProvider(builder);
      displayBottomView = Builder.isDisplayBottomView(builder);
      displayMode = Builder.getDisplayMode(builder);
      startPlayAtTimeSeconds = Builder.getStartPlayAtTimeSeconds(builder);
      videoClickInterceptor = Builder.getVideoClickInterceptor(builder);
      displayProgressBar = Builder.isDisplayProgressBar(builder);
      defaultCoverImage = Builder.getDefaultCoverImage(builder);
    }

    /**
     * Defaults: startPlayIndex 1, displayBottomView and displayProgressBar true, displayMode 0,
     * idleTimeMs and startPlayAtTimeSeconds 0, all other booleans false and all references null.
     */
    public static class Builder {

      private long idleTimeMs;
      private final SparseIntArray textSizes = new SparseIntArray();
      private final SparseIntArray textColors = new SparseIntArray();
      private final SparseArray<Typeface> textTypeFaces = new SparseArray<>();
      private final SparseBooleanArray textVisibility = new SparseBooleanArray();
      private ShortPlayDetailPageCloseListener closeListener;
      private boolean hideLeftTopCloseAndTitle;
      private boolean autoPlayNextEnable;
      private boolean playSingleItem;
      private int startPlayIndex = 1;
      private int videoProgressBarMarginToBottom;
      private AdCustomProvider adCustomProvider;
      private boolean displayBottomView = true;
      private int displayMode = 0;
      private int startPlayAtTimeSeconds;
      private IClickInterceptor videoClickInterceptor;
      private boolean displayProgressBar = true;
      private Drawable defaultCoverImage;

      /**
       * @param startPlayIndex     第一次播放第几集，小于1时忽略
       */
      public Builder startPlayIndex(int startPlayIndex) {
        // For example, startPlayIndex(0) keeps the previous value (1 by default), while
        // startPlayIndex(3) stores 3. There is no upper-bound check against the number of
        // episodes.
        if (startPlayIndex > 0) {
          this.startPlayIndex = startPlayIndex;
        }
        return this;
      }

      /**
       * 判断定空闲多久为沉浸模式
       *
       * @param milliSeconds 毫秒
       */
      public Builder enableImmersiveMode(long milliSeconds) {
        // Stored without validation, so zero or negative values pass through unchanged; 0 is also
        // the value when this is never called.
        idleTimeMs = milliSeconds;
        return this;
      }

      public Builder setDefaultCoverImage(Drawable defaultCoverImage) {
        this.defaultCoverImage = defaultCoverImage;
        return this;
      }

      /**
       * 是否隐藏左上关闭按钮和title标题
       *
       * @param closeListener        当点击关闭按钮触发
       */
      public Builder hideLeftTopCloseAndTitle(boolean hideLeftTopCloseAndTitle,
        ShortPlayDetailPageCloseListener closeListener) {
        // Both fields are assigned together, so passing a null listener clears any listener set by
        // an earlier call.
        this.hideLeftTopCloseAndTitle = hideLeftTopCloseAndTitle;
        this.closeListener = closeListener;
        return this;
      }

      /**
       * 是否播放结束后自动跳下一集
       */
      public Builder enableAutoPlayNext(boolean enable) {
        this.autoPlayNextEnable = enable;
        return this;
      }

      /**
       * 是否只播放单个条目
       */
      public Builder playSingleItem(boolean disableStrongInteraction) {
        // The argument is stored directly as playSingleItem.
        this.playSingleItem = disableStrongInteraction;
        return this;
      }

      /**
       * 设置进度条距离底部边距，负数按0处理
       */
      public Builder progressBarMarginToBottom(int marginToBottomDp) {
        // For example, -8 becomes 0 and 12 stays 12; the value is kept in dp as given, with no
        // conversion here.
        this.videoProgressBarMarginToBottom = marginToBottomDp < 0 ? 0 : marginToBottomDp;
        return this;
      }

      /**
       * 文本是否可见
       *
       * @param textPosition 取值范围 {@link DetailPageConfig#TEXT_POS_TOP_TITLE}、{@link DetailPageConfig#TEXT_POS_BOTTOM_TITLE} or {@link DetailPageConfig#TEXT_POS_BOTTOM_DESC}
       */
      public Builder displayTextVisibility(int textPosition, boolean visible) {
        // Any int key is accepted, not only the three TEXT_POS_* constants, and a second call with
        // the same position replaces the earlier value. The same holds for the size, colour and
        // font maps below.
        textVisibility.put(textPosition, visible);
        return this;
      }

      /**
       * 文本大小
       */
      public Builder displayTextSize(int textPosition, int textSize) {
        textSizes.put(textPosition, textSize);
        return this;
      }

      /**
       * 文本颜色
       */
      public Builder displayTextColor(int textPosition, int color) {
        textColors.put(textPosition, color);
        return this;
      }

      public Builder displayTextFont(int textPosition, Typeface typeface) {
        textTypeFaces.put(textPosition, typeface);
        return this;
      }

      public Builder adCustomProvider(AdCustomProvider adCustomProvider) {
        this.adCustomProvider = adCustomProvider;
        return this;
      }

      public Builder displayBottomExtraView(boolean displayBottomExtraView) {
        this.displayBottomView = displayBottomExtraView;
        return this;
      }

      public Builder setVideoDisplayMode(int displayMode) {
        // Any int is stored without a range check; the default is 0.
        this.displayMode = displayMode;
        return this;
      }

      /**
       * 开始播放的时候直接定位到第 N 秒，负数时忽略
       */
      public Builder startPlayAtTimeSeconds(int startPlayAtTimeSeconds) {
        // For example, -1 leaves the stored value (0 by default) untouched, while 0 is accepted
        // and resets any earlier positive value.
        if (startPlayAtTimeSeconds >= 0) {
          this.startPlayAtTimeSeconds = startPlayAtTimeSeconds;
        }
        return this;
      }

      /**
       * 设置视频点击拦截器
       */
      public Builder setVideoClickInterceptor(IClickInterceptor clickInterceptor) {
        this.videoClickInterceptor = clickInterceptor;
        return this;
      }

      /**
       * @param displayProgressBar 是否展示进度条
       */
      public Builder displayProgressBar(boolean displayProgressBar) {
        this.displayProgressBar = displayProgressBar;
        return this;
      }

      public DetailPageConfig build() {
        // Each call creates a new DetailPageConfig, but every config built from this builder
        // shares its four text maps.
        return new DetailPageConfig(this);
      }

      public static long getIdleTimeMs(Builder builder) {
        return builder.idleTimeMs;
      }

      public static int getStartPlayIndex(Builder builder) {
        return builder.startPlayIndex;
      }

      public static boolean isHideLeftTopCloseAndTitle(Builder builder) {
        return builder.hideLeftTopCloseAndTitle;
      }

      public static ShortPlayDetailPageCloseListener getCloseListener(Builder builder) {
        return builder.closeListener;
      }

      public static SparseIntArray getTextSizes(Builder builder) {
        return builder.textSizes;
      }

      public static SparseIntArray getTextColors(Builder builder) {
        return builder.textColors;
      }

      public static SparseArray getTextTypeFaces(Builder builder) {
        return builder.textTypeFaces;
      }

      public static boolean isAutoPlayNextEnable(Builder builder) {
        return builder.autoPlayNextEnable;
      }

      public static boolean isPlaySingleItem(Builder builder) {
        return builder.playSingleItem;
      }

      public static SparseBooleanArray getTextVisibility(Builder builder) {
        return builder.textVisibility;
      }

      public static int getVideoProgressBarMarginToBottom(Builder builder) {
        return builder.videoProgressBarMarginToBottom;
      }

      public static AdCustomProvider getAdCustomProvider(Builder builder) {
        return builder.adCustomProvider;
      }

      public static boolean isDisplayBottomView(Builder builder) {
        return builder.displayBottomView;
      }

      public static int getDisplayMode(Builder builder) {
        return builder.displayMode;
      }

      public static int getStartPlayAtTimeSeconds(Builder builder) {
        return builder.startPlayAtTimeSeconds;
      }

      public static IClickInterceptor getVideoClickInterceptor(Builder builder) {
        return builder.videoClickInterceptor;
      }

      public static boolean isDisplayProgressBar(Builder builder) {
        return builder.displayProgressBar;
      }

      public static Drawable getDefaultCoverImage(Builder builder) {
        return builder.defaultCoverImage;
      }
    }
  }

  public interface AdCustomProvider {

    DrawAdProvider getDrawAdProvider();

    List<Integer> getDetailDrawAdPositions();
  }

  public interface DrawAdProvider {

    /**
     * 展示时会从这里获取广告view
     */
    View onObtainAdView(int drama, int episodeIndex);

    void onPrepareAd();

    void onDestroy();
  }

  /**
   * Only revenueType is final. The other fields are public and are set through chainable setters
   * that return this.
   */
  public static class RevenueInfo {

    /**
     * 收益类型
     */
    public final RevenueType revenueType;
    /**
     * 收益，单位美元
     */
    public float dollars;
    public boolean aboutUnlock;
    public String adnName;
    public AdFormat adFormat;
    public String currency;

    public RevenueInfo(RevenueType revenueType, CurrencyType currencyType) {
      this.revenueType = revenueType;
      // A null currencyType leaves currency null; otherwise currency holds the enum's string, so
      // CurrencyType.USD gives "USD".
      if (currencyType != null) {
        this.currency = currencyType.getName();
      }
    }

    public RevenueInfo revenue(float revenue) {
      // Stored into dollars with no conversion or range check, whatever currency was given in the
      // constructor.
      this.dollars = revenue;
      return this;
    }

    /**
     * 收益是否和短剧解锁有关
     */
    public RevenueInfo aboutUnlock(boolean aboutUnlock) {
      this.aboutUnlock = aboutUnlock;
      return this;
    }

    /**
     * 广告变现平台名称
     */
    public RevenueInfo adnName(String adnName) {
      this.adnName = adnName;
      return this;
    }

    /**
     * 广告形式
     */
    public RevenueInfo adFormat(AdFormat adFormat) {
      this.adFormat = adFormat;
      return this;
    }

    public enum RevenueType {
      /**
       * 内购
       */
      IAP(1),
      /**
       * 广告
       */
      IAA(2);

      public final int type;

      RevenueType(int value) {
        type = value;
      }
    }

    public enum AdFormat {
      BANNER(1),
      INTERSTITIAL_IMAGE(2),
      APP_OPEN(3),
      PRELOAD_APP_OPEN(4),
      NATIVE(5),
      IN_STREAM_VIDEO(6),
      REWARD_VIDEO(7),
      INTERSTITIAL_VIDEO(8),
      DRAW(9),
      MIXED(10),
      REWARD_INTERSTITIAL(11);

      /**
       * The codes are explicit rather than ordinal, so reordering the constants does not change
       * the values they carry.
       */
      public final int type;

      //构造函数，枚举类型只能为私有
      AdFormat(int shopCode) {
        this.type = shopCode;
      }
    }


    public enum CurrencyType {
      USD("USD"),
      VND("VND"),
      CNY("CNY"),
      THP("THP"),
      RM("RM"),
      IDR("IDR"),
      SGD("SGD");


      //构造函数，枚举类型只能为私有
      CurrencyType(String name) {
        this.name = name;
      }

      private final String name;

      /**
       * Returns the string passed to the constructor, which for every constant here equals the
       * constant's own name.
       */
      public final String getName() {
        return name;
      }
    }

  }


  public static class StatusExtraInfo {

    public int totalCollectCount;
    public int totalLikeCount;

    /**
     * episode is read unconditionally, so it must not be null; a null drama leaves
     * totalCollectCount at 0.
     */
    public StatusExtraInfo(ShortPlay drama, EpisodeData episode) {
      totalLikeCount = episode.totalLikeCount;
      if (drama != null) {
        totalCollectCount = drama.totalCollectCount;
      }
    }
  }

  public enum ControlStatus {Normal, Selected}

  public enum ControlViewType {
    Like(1),
    Collect(2),
    Share(3),

    Loading(4),
    ERROR_PAGE(5),

    CUSTOM(99);

    /**
     * The codes are fixed in the constructor and do not depend on declaration order.
     */
    public final int type;

    ControlViewType(int shopCode) {
      this.type = shopCode;
    }
  }

  public static class VideoPlayInfo {

    public final Resolution[] supportResolutions;
    public final Resolution currentResolution;

    public VideoPlayInfo(Resolution[] resolution, Resolution currentResolution) {
      // Sorts the caller's array in place by ascending getIndex, so supportResolutions is that
      // same array, reordered. Indices 3, 1, 2 become 1, 2, 3, and a null array makes Arrays.sort
      // throw NullPointerException.
      Arrays.sort(resolution, new Comparator<Resolution>() {
        @Override
        public int compare(Resolution o1, Resolution o2) {
          return o1.getIndex() - o2.getIndex();
        }
      });
      this.supportResolutions = resolution;
      // Stored as given; it is not checked against the supported array.
      this.currentResolution = currentResolution;
    }
  }

  public static class ErrorInfo {

    /**
     * Shared instances whose code and msg are final, so one object can be handed to many callbacks
     * without being altered.
     */
    public final static ErrorInfo SUCCESS = new ErrorInfo(0, "Success");

    /**
     * A bare code, not an ErrorInfo instance, so callers compare it against an error's code field.
     */
    public static final int ERROR_CODE_CURRENT_COUNTRY_NOT_SUPPORT = 10011;
    public static final ErrorInfo SDK_NOT_INITIALIZED =
      new ErrorInfo(-2, "SDK not initialized");

    public static final ErrorInfo SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18 =
      new ErrorInfo(-3, "Not available for current user");

    public final int code;
    public final String msg;

    public ErrorInfo(int code, String msg) {
      this.code = code;
      this.msg = msg;
    }

    @Override
    public String toString() {
      // For SDK_NOT_INITIALIZED this yields ErrorInfo{code=-2, msg='SDK not initialized'}.
      return "ErrorInfo{" +
        "code=" + code +
        ", msg='" + msg + '\'' +
        '}';
    }
  }
}
