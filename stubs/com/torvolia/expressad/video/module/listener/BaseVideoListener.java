package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.event.VideoEventListener;
import com.torvolia.expressad.videocommon.reward.Reward;
import com.torvolia.expressad.videocommon.setting.UnitSetting;

/**
 * Stand-in (closed ad SDK): base of the video state listeners. Passes events on to the next
 * listener; the closed SDK's impression and play reports are not rebuilt and only counted.
 */
public class BaseVideoListener implements VideoEventListener {
    public AdUnitInfo campaign;
    public boolean notifyListener = true;
    protected final VideoEventListener listener;
    public boolean listenerRemoved;
    public int reportCount;

    public BaseVideoListener(AdUnitInfo campaign, Reward reward, UnitSetting setting, String unitId, String rid,
                             VideoEventListener listener, int reportVersion, boolean hybrid) {
        this.campaign = campaign;
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, Object obj) {
        if (listener != null && !listenerRemoved) {
            listener.onEvent(event, obj);
        }
    }

    public void updateCampaign(AdUnitInfo campaign) { this.campaign = campaign; }
    public void removeVideoListener() { listenerRemoved = true; }
    public void reportImpression() { reportCount++; }
    public void reportVideoStart() { reportCount++; }
    public void reportVideoEnd() { reportCount++; }
}
