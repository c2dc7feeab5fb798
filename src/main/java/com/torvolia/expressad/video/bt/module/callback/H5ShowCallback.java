/*
 * Declares the playback events of an H5 show, most tagged with the unit id. H5ShowListener
 * forwards every ShowListener event onto it except onProgress, and never calls onReady.
 */
package com.torvolia.expressad.video.bt.module.callback;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.reward.Reward;

public interface H5ShowCallback {
    void onStart(String unitId);
    void onFinish(String unitId);
    void onReady();
    void onCampaignError(String unitId, AdUnitInfo adUnitInfo);
    void onError(String unitId, String error);
    void onProgress(boolean complete, int code);
    void onReward(String unitId, boolean reward, Reward info);
    void onShow(String unitId);
}
