package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.TUContainerView;
import com.torvolia.expressad.video.module.TUVideoView;
import com.torvolia.expressad.video.module.handler.VideoEventListener;
import com.torvolia.expressad.videocommon.cache2.DownloadTask;
import com.torvolia.expressad.videocommon.reward.Reward;

/**
 * <p>小卡片消息处理器 - Mini Card Message Handler</p>
 * <p>
 * <b>功能说明 / Function Description:</b><br>
 * 处理视频小卡片（mini card）相关的事件消息：调整小卡片大小、暂停/播放视频和显示警告。
 * Handles video mini card related event messages: mini card resizing, pausing/playing
 * the video, and alert display.
 * </p>
 * <p>
 * <b>相关类 / Related Classes:</b>
 * <ul>
 *   <li>{@link VideoNotifyListener} - 视频通知监听器基类 / Video notify listener base class</li>
 *   <li>{@link TUContainerView} - 容器视图 / Container view</li>
 *   <li>{@link TUVideoView} - 视频视图 / Video view</li>
 *   <li>{@link VideoEventListener} - 视频事件监听器接口 / Video event listener interface</li>
 * </ul>
 * </p>
 * <p>
 * <b>注意事项 / Notes:</b>
 * <ul>
 *   <li>视频视图或容器视图为空时不处理消息 / Messages are not handled if the video view or container view is missing</li>
 *   <li>处理消息前需要检查 notifyListener 标志 / Checks the notifyListener flag before processing messages</li>
 * </ul>
 * </p>
 */
public final class MiniCardMessageHandler extends VideoNotifyListener {

    private TUVideoView videoView;
    private TUContainerView containerView;

    public MiniCardMessageHandler(
            TUVideoView videoView,
            TUContainerView containerView,
            AdUnitInfo adUnitInfo,
            Reward reward,
            DownloadTask downloadTask,
            String unitId,
            String placementId,
            VideoEventListener listener,
            int mode,
            boolean flag) {

        super(adUnitInfo, downloadTask, reward, unitId, placementId, listener, mode, flag);
        this.videoView = videoView;
        this.containerView = containerView;

        // Every case below dereferences both views, so the handler turns itself off if either is
        // missing instead of failing per message.
        if (videoView == null || containerView == null) {
            notifyListener = false;
        }
    }

    @Override
    public final void handleMessage(int what, Object msg) {
        if (notifyListener) {
            // When disabled, none of these cases run, but the base-class call at the end still
            // does.
            switch (what) {
                case VideoEventListener.MSG_RESIZE_MINI_CARD -> {
                    containerView.resizeMiniCard(videoView.getBorderViewWidth(), videoView.getBorderViewHeight(), videoView.getBorderViewRadius());
                }
                // The cover is set before operation code 2 is sent. MSG_107 undoes this in the
                // opposite order: it shows the click view, clears the cover, then sends code 1.
                case VideoEventListener.MSG_112 -> {
                    videoView.setCover(true);
                    videoView.videoOperate(2);
                }
                case VideoEventListener.MSG_107 -> {
                    containerView.showVideoClickView(-1);
                    videoView.setCover(false);
                    videoView.videoOperate(1);
                }
                // Shows the native alert only when the web alert is not shown. When the web alert
                // is shown, the video view is told so instead.
                case VideoEventListener.MSG_8 -> {
                    if (containerView != null) {
                        if (!containerView.showAlertWebView()) {
                            if (videoView != null) {
                                videoView.showAlertView();
                            }
                        } else {
                            if (videoView != null) {
                                videoView.alertWebViewShowed();
                            }
                        }
                    } else {
                        if (videoView != null) {
                            videoView.showAlertView();
                        }
                    }
                }
            }
        }
        // Runs for every message, whether it was handled above or not and even when disabled, so
        // base-class handling is never skipped.
        super.handleMessage(what, msg);
    }
}
