package com.torvolia.expressad.reward.handler;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.reward.loader.RewardCacheManager;
import com.torvolia.expressad.videocommon.config.UnitConfig;
import com.torvolia.expressad.videocommon.listener.VideoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (closed ad SDK): the reward ad's load state that its handler reads. */
public interface RewardStateProvider {
    CopyOnWriteArrayList<AdUnitInfo> getNotifyCampaignInfos();

    List<AdUnitInfo> getNotifyCacheCampaignInfos();

    RewardCacheManager getCacheManager();

    boolean isCanShow();

    String getUnitId();

    String getRequestId();

    Callback getCallback();

    VideoListener getVideoListener();

    Object getExport();

    Object getExportOverseaRewardCache();

    UnitConfig getTempConfig();

    /** Load outcomes of the reward ad. */
    interface Callback {
        void onLoadSuccess(String unitId, String requestId);

        void onLoadFailed(String message);

        void onCacheLoaded(String unitId, String requestId);
    }
}
