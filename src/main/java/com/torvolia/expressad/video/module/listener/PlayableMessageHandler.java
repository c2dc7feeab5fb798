package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.handler.VideoEventListener;
import com.torvolia.expressad.videocommon.cache2.DownloadTask;
import com.torvolia.expressad.videocommon.reward.Reward;

/**
 * <p>可玩广告消息处理器 - Playable Message Handler</p>
 * <p>
 * <b>功能说明 / Function Description:</b><br>
 * 处理可玩广告（Playable）相关的事件消息，是 {@link BaseCampaignListener} 的具体实现。
 * Handles playable ad related event messages, concrete implementation of {@link BaseCampaignListener}.
 * </p>
 * <p>
 * <b>相关类 / Related Classes:</b>
 * <ul>
 *   <li>{@link BaseCampaignListener} - 基础广告监听器 / Base campaign listener</li>
 *   <li>{@link AdUnitInfo} - 广告推广单元信息 / Ad unit information</li>
 *   <li>{@link VideoEventListener} - 视频事件监听器接口 / Video event listener interface</li>
 * </ul>
 * </p>
 * <p>
 * <b>注意事项 / Notes:</b>
 * <ul>
 *   <li>MSG_129 只在广告类型为 2 时处理 / MSG_129 is only processed when the ad type is 2</li>
 * </ul>
 * </p>
 */
public final class PlayableMessageHandler extends BaseCampaignListener {

    public PlayableMessageHandler(
            AdUnitInfo adUnitInfo,
            DownloadTask downloadTask,
            Reward reward,
            String unitId,
            String placementId,
            VideoEventListener listener,
            int mode,
            boolean flag) {

        super(adUnitInfo, downloadTask, reward, unitId, placementId, listener, mode, flag);
    }

    @Override
    public final void handleMessage(int what, Object msg) {
        switch (what) {
            // A null or non-String payload becomes an empty string before being re-dispatched as
            // code 4. MSG_118 does the same with code 3.
            case VideoEventListener.MSG_119 -> handleMessage(4, msg != null && msg instanceof String ? (String) msg : "");
            // Reports end, reward and close in that order before the close notification. MSG_129
            // repeats this sequence with 1 instead of 2.
            case VideoEventListener.MSG_100 -> {
                reportVideoEnd();
                reportReward();
                reportClose();
                notifyClose(2);
            }
            case VideoEventListener.MSG_109 -> notifyClick(2);
            case VideoEventListener.MSG_118 -> handleMessage(3, msg != null && msg instanceof String ? (String) msg : "");
            case VideoEventListener.MSG_122 -> notifyShow();
            case VideoEventListener.MSG_129 -> {
                // Skipped entirely when the unit info is missing or its ad type is anything other
                // than 2.
                if (adUnitInfo != null && adUnitInfo.getAdType() == 2) {
                    reportVideoEnd();
                    reportReward();
                    reportClose();
                    notifyClose(1);
                }
            }
        }
        // Every message, matched above or not, also reaches the base class.
        super.handleMessage(what, msg);
    }
}
