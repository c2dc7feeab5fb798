/*
 * Declares playback callbacks with the same methods and signatures as ShowListener, with no unit
 * id attached.
 */
package com.torvolia.expressad.video.bt.module.callback;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.reward.Reward;

public interface ShowCallback {
    void onStart();
    void onFinish();
    void onShow();
    void onCampaignError(AdUnitInfo adUnitInfo);
    void onError(String error);
    void onProgress(boolean complete, int code);
    void onReward(boolean reward, Reward info);
}
