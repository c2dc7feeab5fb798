/*
 * Drives the video player and its container view from player events. It toggles the click and
 * sound controls, enables the close control once playback passes a limit, and chooses an end card,
 * end cover or order view when a video ends or is stopped. The switch runs only when both views
 * were supplied. Afterwards every event is passed to BaseVideoListener, possibly renumbered to 16.
 * A shared scheduled task puts the click view and sound control back after event 1, and the
 * skipped flag keeps the progress checks from enabling the close control again.
 */
package com.torvolia.expressad.video.module.listener;

import android.text.TextUtils;
import android.view.View;

import com.torvolia.core.common.task.ScheduledTask;
import com.torvolia.core.common.task.SchedulerProvider;
import com.torvolia.core.common.task.TaskScheduler;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.TUContainerView;
import com.torvolia.expressad.video.module.TUVideoView;
import com.torvolia.expressad.video.module.event.VideoEventListener;
import com.torvolia.expressad.videocommon.reward.Reward;
import com.torvolia.expressad.videocommon.setting.UnitSetting;

public final class VideoStateListener extends BaseVideoListener {
    public static final long DEFAULT_DELAY = 3000;

    private TUVideoView videoView;

    private TUContainerView containerView;

    /**
     * An end card type of 2 lets events 2 and 6 show the end card directly when no order view
     * applies.
     */
    private int endCardType;

    /**
     * Progress position at or beyond which the close control is enabled; a negative value turns
     * this check off.
     */
    private int campaignLimit;
    /**
     * Set by event 10. When event 12 arrives first, showMode decides whether the end screen is
     * skipped (0) or impression, start and end are reported (1).
     */
    private boolean videoStarted = false;
    private final TaskScheduler timer = SchedulerProvider.get();

    private int showMode = 1;
    /**
     * True once the close control has been enabled, when the player reports it shown, or from the
     * start when the skip time is 0. While it is true the progress checks and event 14 leave the
     * close control alone.
     */
    private boolean skipped = false;

    /**
     * Puts the controls back in the state used by event 1 off the last item: click view mode -1
     * and sound control mode 2.
     */
    private final ScheduledTask timerTask = new ScheduledTask() {
        @Override
        public final void run() {
            containerView.showVideoClickView(-1);
            videoView.soundOperate(0, 2);
        }
    };

    public VideoStateListener(TUVideoView videoView, TUContainerView containerView, AdUnitInfo adUnitInfo,
                              Reward reward, UnitSetting unitSetting, String unitId, String rid, int endCardType, int campaignLimit, VideoEventListener baseVideoListener, int videoReportEffectVersion, boolean isHybridSetting, int showMode) {
        super(adUnitInfo, reward, unitSetting, unitId, rid, baseVideoListener, videoReportEffectVersion, isHybridSetting);
        this.videoView = videoView;
        this.containerView = containerView;
        this.endCardType = endCardType;
        this.campaignLimit = campaignLimit;
        this.showMode = showMode;
        if (videoView != null) {
            // A skip time of 0 counts as already skipped, so no progress event will enable the
            // close control later.
            skipped = videoView.getVideoSkipTime() == 0;
        }
        if (videoView == null || containerView == null) {
            // Without both views, every event skips the switch in onEvent and goes straight to the
            // parent.
            notifyListener = false;
        }
    }

    // Switches to the campaign placed before the current one in the play order.
    private void applyNextCampaign() {
        AdUnitInfo nextCampaign = null;
        if (campaign != null && campaign.getAdType() == 5) {
            if (videoView != null && videoView.mCampOrderViewData != null) {
                // If the current order id is not in the list, nextIndex stays 0 and the first
                // entry is used. If it sits at index 0, nextIndex becomes -1 and nothing changes.
                // Example: in [A, B, C] with current C, B is chosen.
                int nextIndex = 0;
                for (int i = 0; i < videoView.mCampOrderViewData.size(); i++) {
                    if (videoView.mCampOrderViewData.get(i) != null
                            && videoView.mCampOrderViewData.get(i).getOrderId() == campaign.getOrderId()) {
                        nextIndex = i - 1;
                        break;
                    }
                }
                if (nextIndex >= 0 && videoView.mCampOrderViewData.get(nextIndex) != null) {
                    nextCampaign = videoView.mCampOrderViewData.get(nextIndex);
                }
            }
            // The new campaign is set on the video view, the container and this listener, so all
            // three read it from then on.
            if (nextCampaign != null) {
                if (videoView != null) {
                    videoView.setCampaign(nextCampaign);
                }
                if (containerView != null) {
                    containerView.setCampaign(nextCampaign);
                }
                updateCampaign(nextCampaign);
            }
        }
    }
    private void startTimer() {
        // Cancelling first means at most one run of timerTask is pending at a time.
        cancelTimer();
        timer.schedule(timerTask);
    }

    private void cancelTimer() {
        timer.cancel(timerTask);
    }

    /**
     * Called from event 15 with the progress position and the duration, so mCurrPlayNum here is
     * the duration. removeVideo stays true while no condition is met; any condition that is met
     * clears it and enables the close control once.
     */
    private void checkPlayLimit(int currentPlyNum, int mCurrPlayNum) {
        if (skipped) {
            return;
        }
        if (videoView == null || campaign == null) {
            return;
        }
        boolean removeVideo = true;

        // Example: with campaignLimit 5, a position of 6 enables the close control. A limit of -1
        // turns this test off.
        if (campaignLimit >= 0 && currentPlyNum >= campaignLimit) {
            removeVideo = false;
        }

        // A close-button delay of 0 tests the player's play count instead, so from the second
        // campaign on the close control appears at once. Otherwise the position must pass the
        // delay.
        if (removeVideo && (campaign.getCloseButtonDelay() == 0 ? videoView.mCurrPlayNum > 1
                : currentPlyNum > campaign.getCloseButtonDelay())) {
            removeVideo = false;
        }

        // Reaching the duration enables the close control as well, but only after the first
        // campaign has played.
        if (removeVideo && videoView.mCurrPlayNum> 1 && (currentPlyNum == mCurrPlayNum)){
            removeVideo = false;
        }

        if (!removeVideo) {
            videoView.closeVideoOperate(0, 2);
            // Setting skipped keeps later progress events from repeating this check.
            skipped = true;
        }
    }

    @Override
    public final void onEvent(int event, Object obj) {
        if (notifyListener) {
            switch (event) {
                // Does nothing while the end card is showing. For interactive type -1, the last
                // item gets click view mode 1 and sound mode 1, and timerTask is scheduled to put
                // them back; any other item has them put back at once. For type -2, mode 2 is
                // shown only if the mini card has loaded. Other types do nothing here.
                case 1:
                    if (!containerView.endCardShowing()) {
                        int isNeedShowCloseTime = containerView.getVideoInteractiveType();
                        if (isNeedShowCloseTime != -2) {
                            if (isNeedShowCloseTime == -1) {
                                if (containerView.isLast()) {
                                    containerView.showVideoClickView(1);
                                    videoView.soundOperate(0, 1);
                                    cancelTimer();
                                    timer.schedule(timerTask);
                                } else {
                                    containerView.showVideoClickView(-1);
                                    videoView.soundOperate(0, 2);
                                    cancelTimer();
                                }
                            }
                        } else {
                            if (containerView.miniCardLoaded()) {
                                containerView.showVideoClickView(2);
                            }
                        }
                    }
                    break;

                case 5:
                    if (obj != null && obj instanceof Integer) {
                        Integer isSuccess = (Integer) obj;
                        // A payload of 1 maps to mute state 2, and any other integer maps to 1.
                        Integer muteState = isSuccess == 1 ? 2 : 1;
                        videoView.soundOperate(muteState, -1);
                    }
                    break;
                case 2:
                case 6:
                    // Stops playback and alerts, then chooses what follows. On the last campaign
                    // of a type-5 ordered run, end cover mode 2 passes the event on as 16;
                    // otherwise the reward is marked and the order view is shown. With end card
                    // type 2, the end card is shown if it is not already up. In every other case
                    // the event goes to the parent as 16.
                    videoView.dismissAllAlert();
                    videoView.videoOperate(3);
                    // mCurrPlayNum equal to mCampaignSize marks the last campaign of the run.
                    if (campaign != null && campaign.hasOrderView() && campaign.getAdType() == 5 && containerView != null && videoView.mCurrPlayNum== videoView.mCampaignSize) {
                        if (campaign.getEndCoverMode() == 2) {
                            // passed on to the parent as event 16
                            event = 16;
                        } else {

                            containerView.setRewardStatus(true);

                            containerView.showOrderCampView();
                        }
                    } else if (endCardType == 2 && !containerView.endCardShowing()
                            && campaign.getEndCoverMode() != 2) {

                        containerView.showEndcard(campaign.getEndScreenType());
                    } else {
                        event = 16;
                    }
                    break;
                case 8:
                    // The container's alert web view is tried first. If it is not shown, the video
                    // view shows its own alert. Without a container, the video view's alert is
                    // used directly.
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
                    break;
                case 11:
                    // End-screen type 3 keeps the video visible; otherwise the video is hidden
                    // unless end cover mode is 2. Then the last campaign of a type-5 run gets the
                    // reward and the order view, end cover mode 2 gets the end cover, and anything
                    // else gets the end card.
                    videoView.videoOperate(3);
                    videoView.dismissAllAlert();
                    if (campaign.getEndScreenType() == 3) {
                        videoView.setVisibility(View.VISIBLE);
                    } else {
                        if (campaign.getEndCoverMode() != 2) {
                            videoView.setVisibility(View.GONE);
                        }
                    }
                    if (campaign != null && campaign.getAdType() == 5 &&
                            videoView.mCurrPlayNum== videoView.mCampaignSize) {
                        if (containerView != null) {
                            containerView.setRewardStatus(true);
                            containerView.showOrderCampView();
                        }
                    } else if (campaign.getEndCoverMode() == 2) {
                        containerView.showVideoEndCover();
                    } else {
                        containerView.showEndcard(campaign.getEndScreenType());
                    }
                    break;
                case 10:
                    // Records that playback began, which stops event 12 from treating the ad as
                    // never played.
                    videoStarted = true;
                    videoView.soundOperate(0, 2);
                    videoView.progressOperate(0, 2);
                    break;
                case 13:
                    // Calls closeVideoOperate with mode 2 regardless of the skipped flag.
                    videoView.closeVideoOperate(0, 2);
                    break;
                case 12:
                    // Detaches the video listener, stops playback and hides the video unless
                    // end-screen type 3 keeps it visible.
                    removeVideoListener();
                    videoView.videoOperate(3);
                    videoView.dismissAllAlert();
                    if (campaign.getEndScreenType() == 3) {
                        videoView.setVisibility(View.VISIBLE);
                    } else {
                        videoView.setVisibility(View.GONE);
                    }
                    // Event 12 before playback started, with showMode 0, ends here with no reports
                    // and no end screen.
                    if (!videoStarted && (showMode == 0)) {
                        break;
                    }
                    // A type-5 ordered campaign with no end-screen URL switches to the previous
                    // campaign in the order and sets showMode to 0, which also skips the reports
                    // below.
                    if (campaign.hasOrderView() && campaign.getAdType() == 5) {
                        if (TextUtils.isEmpty(campaign.getEndScreenUrl())) {
                            applyNextCampaign();
                            showMode = 0;
                        }
                    }

                    // With showMode 1 and no recorded start, the impression, start and end reports
                    // are all sent at this point.
                    if (!videoStarted && (showMode == 1)) {
                        reportImpression();
                        reportVideoStart();
                        reportVideoEnd();
                    }

                    if (campaign.getEndCoverMode() != 2) {
                        containerView.showEndcard(campaign.getEndScreenType());
                    } else {
                        containerView.showVideoEndCover();
                    }
                    break;
                case 14:
                    // Calls closeVideoOperate with mode 1 only while skipped is false.
                    if (!skipped) {
                        videoView.closeVideoOperate(0, 1);
                    }
                    break;
                case 15:
                    if (obj != null && obj instanceof TUVideoView.ProgressData) {
                        TUVideoView.ProgressData videoProgressData = (TUVideoView.ProgressData) obj;
                        // Here the interactive type is used as a position threshold. For example,
                        // with type 5 the click view shows once the position reaches 5, while a
                        // negative type never triggers it; end cover mode 2 shows it on every
                        // progress event.
                        int isNeedShowCloseTime = containerView.getVideoInteractiveType();
                        if (campaign.getEndCoverMode() == 2) {
                            containerView.showVideoClickView(1);
                        } else {
                            if (isNeedShowCloseTime >= 0 && videoProgressData.currentPosition >= isNeedShowCloseTime) {
                                containerView.showVideoClickView(1);
                                videoView.soundOperate(0, 1);
                            }
                        }
                        // The player's closeShown flag replaces skipped before the limit checks
                        // run.
                        skipped = videoProgressData.closeShown;
                        // Type-5 campaigns go through checkPlayLimit. Other campaigns enable the
                        // close control when the limit or close-button delay is passed, or when
                        // playback reaches its duration. Example: with limit -1 and delay 3, a
                        // position of 4 enables it; with limit -1 and delay 0, it is never enabled
                        // here.
                        if (campaign.getAdType() == 5) {
                            checkPlayLimit(videoProgressData.currentPosition, videoProgressData.duration);
                        } else {
                            boolean reachedLimit = campaignLimit >= 0
                                    && (videoProgressData.currentPosition >= campaignLimit
                                    || videoProgressData.currentPosition == videoProgressData.duration);
                            if (reachedLimit || (campaign.getCloseButtonDelay() > 0
                                    && (videoProgressData.currentPosition > campaign.getCloseButtonDelay()
                                    || videoProgressData.currentPosition == videoProgressData.duration))) {
                                if (!skipped) {
                                    videoView.closeVideoOperate(0, 2);
                                    skipped = true;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // Every event ends at the parent, including events renumbered to 16 and events ignored
        // while notifyListener is false.
        super.onEvent(event, obj);
    }
}
