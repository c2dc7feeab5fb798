package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.event.VideoEventListener;
import com.torvolia.expressad.videocommon.cache2.DownloadTask;
import com.torvolia.expressad.videocommon.reward.Reward;
import com.torvolia.expressad.videocommon.setting.UnitSetting;

/**
 * Stand-in (closed ad SDK): base of the reward campaign listeners. Passes each event on to the
 * next listener; the closed SDK's reports (show, click, close, reward) are not rebuilt and only
 * recorded as flags.
 */
public class BaseCampaignListener implements VideoEventListener {
    public AdUnitInfo adUnitInfo;
    public AdUnitInfo campaign;
    public boolean notifyListener = true;
    protected final Reward reward;
    protected final String unitId;
    protected final String rid;
    protected final com.torvolia.expressad.video.module.handler.VideoEventListener listener;
    public boolean rewardReported;
    public boolean closeReported;
    public int closeType = -1;

    public BaseCampaignListener(AdUnitInfo campaign, UnitSetting setting, Reward reward, String unitId, String rid,
                                com.torvolia.expressad.video.module.handler.VideoEventListener listener,
                                int reportVersion, boolean hybrid) {
        this.adUnitInfo = campaign;
        this.campaign = campaign;
        this.reward = reward;
        this.unitId = unitId;
        this.rid = rid;
        this.listener = listener;
    }

    public BaseCampaignListener(AdUnitInfo campaign, DownloadTask task, Reward reward, String unitId, String rid,
                                com.torvolia.expressad.video.module.handler.VideoEventListener listener,
                                int reportVersion, boolean hybrid) {
        this(campaign, (UnitSetting) null, reward, unitId, rid, listener, reportVersion, hybrid);
    }

    @Override
    public void onEvent(int event, Object obj) {
        if (listener != null) {
            listener.handleMessage(event, obj);
        }
    }

    @Override
    public void handleMessage(int what, Object msg) {
        onEvent(what, msg);
    }

    public void notifyShow() { }
    public void notifyClick(int type) { }
    public void notifyClose(int type) { closeType = type; }
    public void notifyLeave(int type) { }
    public void notifyStop(int type) { }
    public void notifyResume() { }
    public void notifyEventData(String data) { }
    public void reportVideoEnd() { }
    public void reportReward() { rewardReported = true; }
    public void reportClose() { closeReported = true; }
}
