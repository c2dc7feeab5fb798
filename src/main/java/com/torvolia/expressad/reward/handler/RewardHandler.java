/*
 * Dispatches reward-video events on the main thread, turning message codes into calls on the
 * VideoListener or on the provider's Callback. Each message first reads a fresh snapshot of state
 * from the RewardStateProvider: campaign lists, cache manager, show flag, unit and request ids,
 * and listeners. So the outcome depends on the provider's state when the message is handled, not
 * when it was sent. Code 9 reports video start, 16 and 18 report errors, 8 judges a finished load
 * and 1001002 checks the reward cache. Code 17 and any other code do nothing.
 */
package com.torvolia.expressad.reward.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torvolia.expressad.DebugConfig;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.reward.loader.RewardCacheManager;
import com.torvolia.expressad.videocommon.WindVaneCache;
import com.torvolia.expressad.videocommon.config.UnitConfig;
import com.torvolia.expressad.videocommon.listener.VideoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 奖励视频消息事件分发<br/>
 */
public class RewardHandler extends Handler {
    private final String tag = "m";

    private final RewardStateProvider listener;

    /**
     * The handler is bound to the main looper, so every listener and callback call below runs on
     * the main thread whichever thread sent the message.
     */
    public RewardHandler(RewardStateProvider presenter) {
        super(Looper.getMainLooper());
        this.listener = presenter;

    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        Object obj = msg.obj;
        // State is pulled from the provider on each message rather than stored here, so changes
        // made between sending and handling are what get used.
        CopyOnWriteArrayList<AdUnitInfo> notyfiyCampaignInfos = this.listener.getNotifyCampaignInfos();
        List<AdUnitInfo> notifyCacheCampaignInfos = this.listener.getNotifyCacheCampaignInfos();
        RewardCacheManager cacheManager = this.listener.getCacheManager();
        boolean isCanShow = this.listener.isCanShow();
        String unitId = this.listener.getUnitId();
        String requestId = this.listener.getRequestId();
        RewardStateProvider.Callback callback = this.listener.getCallback();
        VideoListener videoListener = this.listener.getVideoListener();
        this.listener.getExport();
        this.listener.getExportOverseaRewardCache();
        UnitConfig tempConfig = this.listener.getTempConfig();
        switch (what) {
            case 9:
                // The event is dropped when the provider says the ad cannot be shown, even if a
                // listener is set.
                if (isCanShow) {
                    if (videoListener != null) {
                        try {
                            videoListener.onVideoStart();
                        } catch (Throwable e) {
                            if (DebugConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 16:
            case 18:
                if (isCanShow) {
                    if (videoListener != null) {
                        // A non-string payload yields an empty error message rather than its
                        // toString value.
                        String msgStr = "";
                        if (obj instanceof String) {
                            msgStr = obj.toString();
                        }
                        // The WindVane cache entry for this request and then the whole cache are
                        // cleared before the error reaches the listener.
                        WindVaneCache.remove(requestId);
                        WindVaneCache.clear();
                        try {
                            videoListener.onAdError(msgStr);
                        } catch (Throwable e) {
                            if (DebugConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            // Code 17 is accepted and ignored.
            case 17:
                break;
            case 8:
                // Nothing is reported when the notify list is null or empty, so neither a success
                // nor a failure callback follows.
                if (notyfiyCampaignInfos != null && notyfiyCampaignInfos.size() > 0) {
                    boolean canReward = false;
                    // canReward is true only when the first cached campaign carries non-empty
                    // reward info; with no cached campaigns it stays false.
                    if (notifyCacheCampaignInfos != null && notifyCacheCampaignInfos.size() > 0) {
                        AdUnitInfo firstCacheInfo = notifyCacheCampaignInfos.get(0);
                        canReward = !TextUtils.isEmpty(firstCacheInfo.getRewardInfo());
                    }
                    AdUnitInfo firstInfo = notyfiyCampaignInfos.get(0);
                    // The ad source type of the first campaign stands for the whole list in the
                    // check below.
                    int adSourceType = firstInfo.getAdSourceType();
                    if (cacheManager != null && cacheManager.checkCampaigns(notyfiyCampaignInfos, canReward, adSourceType)) {
                        if (callback != null && isCanShow) {
                            callback.onLoadSuccess(unitId, requestId);
                        }
                    } else if (callback != null && isCanShow) {
                        WindVaneCache.remove(requestId);
                        WindVaneCache.clear();
                        callback.onLoadFailed("load timeout");
                    }
                }
                break;
            case 1001002:
                // The temporary unit config is reset before any cache check runs.
                if (tempConfig != null) {
                    tempConfig.reset();
                }
                if (cacheManager != null) {
                    // Lookup order: a manager that is already ready reports at once; otherwise
                    // checkCache(false) is tried first and checkCache(true) second, and a hit that
                    // still leaves the manager not ready calls onCacheInvalid with the same flag.
                    if (!cacheManager.isReady()) {
                        // Example: checkCache(false) hits but isReady stays false, so
                        // onCacheInvalid(false) runs and checkCache(true) is tried; if that hits
                        // and isReady is then true, setCacheUsed(true) is recorded and
                        // onCacheLoaded fires.
                        if (cacheManager.checkCache(false)) {
                            if (!cacheManager.isReady()) {
                                cacheManager.onCacheInvalid(false);
                                if (cacheManager.checkCache(true)) {
                                    if (!cacheManager.isReady()) {
                                        cacheManager.onCacheInvalid(true);
                                    } else {
                                        if (callback != null) {
                                            cacheManager.setCacheUsed(true);
                                            try {
                                                CopyOnWriteArrayList<AdUnitInfo> cacheNotifyCampaignInfos = cacheManager.getCacheCampaigns();
                                                if (cacheNotifyCampaignInfos != null) {
                                                    cacheNotifyCampaignInfos.size();
                                                }
                                            } catch (Throwable throwable) {
                                                throwable.getMessage();
                                            }

                                            callback.onCacheLoaded(unitId, requestId);
                                        }
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    // setCacheUsed receives the flag of the check that produced
                                    // the ready cache: false on this path, true on the
                                    // checkCache(true) paths.
                                    cacheManager.setCacheUsed(false);
                                    try {
                                        CopyOnWriteArrayList<AdUnitInfo> cacheNotifyCampaignInfos = cacheManager.getCacheCampaigns();
                                        if (cacheNotifyCampaignInfos != null) {
                                            cacheNotifyCampaignInfos.size();
                                        }
                                    } catch (Throwable throwable) {
                                        throwable.getMessage();
                                    }

                                    callback.onCacheLoaded(unitId, requestId);
                                }
                            }
                        } else if (cacheManager.checkCache(true)) {
                            if (!cacheManager.isReady()) {
                                cacheManager.onCacheInvalid(true);
                            } else {
                                if (callback != null) {
                                    cacheManager.setCacheUsed(true);
                                    try {
                                        CopyOnWriteArrayList<AdUnitInfo> cacheNotifyCampaignInfos = cacheManager.getCacheCampaigns();
                                        if (cacheNotifyCampaignInfos != null) {
                                            cacheNotifyCampaignInfos.size();
                                        }
                                    } catch (Throwable throwable) {
                                        throwable.getMessage();
                                    }

                                    callback.onCacheLoaded(unitId, requestId);
                                }
                            }
                        }
                    } else {
                        // When the manager was already ready, setCacheUsed is not called, so its
                        // earlier value stands.
                        if (callback != null) {
                            try {
                                CopyOnWriteArrayList<AdUnitInfo> cacheNotifyCampaignInfos = cacheManager.getCacheCampaigns();
                                if (cacheNotifyCampaignInfos != null) {
                                    cacheNotifyCampaignInfos.size();
                                }
                            } catch (Throwable throwable) {
                                throwable.getMessage();
                            }

                            callback.onCacheLoaded(unitId, requestId);
                        }
                    }
                }
                break;
        }
    }
}
