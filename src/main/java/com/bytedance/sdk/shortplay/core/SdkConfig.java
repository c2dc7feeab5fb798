package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's state behind PSSDK: the context and config given to init, the init state
 * (0 not initialised, 1 initialising, 2 done), the content languages and the audience flag, and
 * the routing of each PSSDK request to ShortPlayRequests.
 */
public final class SdkConfig {
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_POPULAR = 1;

    private static volatile int initState;
    private static Context context;
    private static PSSDK.Config config;
    private static volatile boolean eligibleAudience = true;
    private static List<String> contentLanguages = Collections.emptyList();
    private static final List<Runnable> pendingTasks = new ArrayList<>();
    public static volatile String displayLanguage;

    private SdkConfig() {
    }

    public static void init(Context appContext, PSSDK.Config sdkConfig, PSSDK.PSSDKInitListener listener) {
        if (initState != 0) {
            DebugLog.log("init called again, state ", initState);
            if (initState == 2 && listener != null) {
                MainThreadExecutor.post(new MainThreadExecutor.MainTask("onInitFinished") {
                    @Override
                    public void run() {
                        listener.onInitFinished(true, null);
                    }
                });
            }
            return;
        }
        context = appContext.getApplicationContext();
        config = sdkConfig;
        initState = 1;
        NetworkMonitor.register(context);
        AccessTokenManager.fetchToken(new PSSDK.ActionResultListener() {
            @Override
            public void onSuccess() {
                finishInit(2, listener, null);
            }

            @Override
            public void onFail(PSSDK.ErrorInfo error) {
                finishInit(0, listener, error);
            }
        });
    }

    private static void finishInit(int state, PSSDK.PSSDKInitListener listener, PSSDK.ErrorInfo error) {
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            initState = state;
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        DebugLog.log("init finished, state ", state, error);
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onInitFinished") {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitFinished(error == null, error);
                }
            }
        });
        for (Runnable task : tasks) {
            MainThreadExecutor.getExecutor().execute(task);
        }
    }

    public static int getInitState() {
        return initState;
    }

    public static int getInitStatus() {
        return initState;
    }

    /** Runs the task now when init is done, otherwise once it finishes. */
    public static void whenInitialized(Runnable task) {
        synchronized (pendingTasks) {
            if (initState != 2) {
                pendingTasks.add(task);
                return;
            }
        }
        task.run();
    }

    public static Context getContext() {
        return context;
    }

    public static PSSDK.Config getConfig() {
        return config;
    }

    public static void checkPlayStatus(PSSDK.ServiceCheckResultListener listener) {
        ShortPlayRequests.runAfterInit(new PSSDK.ActionResultListener() {
            @Override
            public void onSuccess() {
                listener.onCheckResult(PSSDK.ServiceAvailableResult.SUPPORT);
            }

            @Override
            public void onFail(PSSDK.ErrorInfo error) {
                listener.onCheckResult(error.code == PSSDK.ErrorInfo.ERROR_CODE_CURRENT_COUNTRY_NOT_SUPPORT
                        ? PSSDK.ServiceAvailableResult.NOT_SUPPORT : PSSDK.ServiceAvailableResult.NETWORK_ERROR);
            }
        });
    }

    public static void setContentLanguage(String language) {
        setContentLanguages(TextUtils.isEmpty(language) ? null : Collections.singletonList(language));
    }

    /** The requests send one display language: the first of the list. */
    public static void setContentLanguages(List<String> languages) {
        contentLanguages = languages == null ? Collections.<String>emptyList() : new ArrayList<>(languages);
        displayLanguage = contentLanguages.isEmpty() ? null : contentLanguages.get(0);
    }

    public static List<String> getContentLanguages() {
        return contentLanguages;
    }

    public static void setEligibleAudience(boolean eligible) {
        eligibleAudience = eligible;
    }

    private static boolean rejectIneligible(ShortPlayRequests.FeedCallback<?> listener) {
        if (eligibleAudience) {
            return false;
        }
        if (listener != null) {
            listener.onFail(PSSDK.ErrorInfo.SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18);
        }
        return true;
    }

    public static void requestCategoryList(String language, PSSDK.CategoryListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.loadCategories(language, listener);
    }

    public static void requestFeedListByCategoryIds(List<Long> ids, List<Long> secondaryIds, int page, int count,
                                                    PSSDK.FeedListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.loadList(ids, null, null, page, count, SORT_DEFAULT, listener);
    }

    public static void searchDrama(String keyword, boolean supportNestList, int page, int count,
                                   PSSDK.FeedListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.search(keyword, supportNestList, page, count, listener);
    }

    public static void requestDramaByTag(long tagId, int page, int count, PSSDK.FeedListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.loadList(null, null, Collections.singletonList(tagId), page, count, SORT_DEFAULT, listener);
    }

    public static void requestFeedList(int page, int count, PSSDK.FeedListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.loadList(null, null, null, page, count, SORT_DEFAULT, listener);
    }

    public static void requestPopularDrama(int page, int count, PSSDK.FeedListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.loadList(null, null, null, page, count, SORT_POPULAR, listener);
    }

    public static void requestNewDrama(int page, int count, PSSDK.FeedListResultListener listener) {
        if (rejectIneligible(listener)) return;
        ShortPlayRequests.loadNewFeed(page, count, listener);
    }

    public static void clearLocalCache() {
        DeviceId.deleteRecursively(DeviceId.getCacheDir());
    }

    /** The player page over the drama, or null before init is done or for an ineligible audience. */
    public static ShortPlayFragment createDetailFragment(ShortPlay drama, PSSDK.DetailPageConfig detailConfig,
                                                         PSSDK.ShortPlayDetailPageListener listener) {
        if (initState != 2 || !eligibleAudience || drama == null) {
            DebugLog.log("createDetailFragment refused, state ", initState, ", eligible ", eligibleAudience);
            return null;
        }
        DetailFragment fragment = new DetailFragment();
        fragment.setData(drama, detailConfig, listener);
        return fragment;
    }

    public static void reportRevenueInfo(PSSDK.RevenueInfo info) {
        EventTracker.report("revenue_report", null, null, new EventTracker.EventBuilder() {
            @Override
            public org.json.JSONObject build() {
                org.json.JSONObject extra = new org.json.JSONObject();
                try {
                    extra.put("revenue_type", String.valueOf(info.revenueType));
                    extra.put("dollars", info.dollars);
                    extra.put("about_unlock", info.aboutUnlock);
                    extra.put("adn_name", info.adnName);
                    extra.put("ad_format", String.valueOf(info.adFormat));
                    extra.put("currency", info.currency);
                } catch (org.json.JSONException ignored) {
                }
                return extra;
            }
        });
    }
}
