/*
 * Implemented by DefaultShowListener. Its subclass ProxyShowListener wraps another ShowListener,
 * and H5ShowListener maps these events onto an H5ShowCallback.
 */
package com.torvolia.expressad.video.bt.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.reward.Reward;

/**
 * 广告播放时的各种事件回调
 * Callbacks for the playback events of an ad
 */
public interface ShowListener {
    void onStart();

    void onFinish();

    void onShow();

    void onCampaignError(AdUnitInfo adUnitInfo);

    void onError(String error);

    /**
     * ProxyShowListener passes complete and code through unchanged, but only until it has
     * forwarded onReward.
     */
    void onProgress(boolean complete, int code);

    void onReward(boolean reward, Reward info);
}
