/*
 * Callbacks for a video ad's lifecycle: load success or failure, showing, playback errors, video
 * start and completion, the close button and the final close, end card display, and a cached unit
 * ready to play.
 */
package com.torvolia.expressad.videocommon.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public interface VideoListener {

     void onAdLoaded();

    void onLoadFailed(String errorMsg);

    void onAdShown();

    void onAdError(String errorMsg);

    void onVideoStart();

    void onVideoComplete();

    // 完全关闭
    void onAdClosed();

    // 触发关闭按钮,appreward 退出激励视频
    void onClose(boolean isCompleteView, String appReward, float rate);

    void onEndCardShow();

    /**
     * 全屏视频缓存准备完毕的播放
     *
     * @param unitEx :  公共返回信息
     */
    void onCampaignReady(AdUnitInfo unitEx);

}
