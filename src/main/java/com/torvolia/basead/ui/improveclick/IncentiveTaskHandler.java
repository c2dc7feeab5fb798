/*
 * Runs a delayed incentive task overlay during ad playback. Event 114 creates a PausableTimer
 * once, using the policy's incentive task delay, records video_length from extMap and starts the
 * timer. When the timer fires, showTask picks a view by policy task type, adds it full screen to
 * rootLayout and notifies an ImproveTimerListener callback. Events 110 and 111 resume and pause
 * the timer and the view together, and events 107, 108, 112 and 120 call release. The view's
 * listener feeds state back: the last action and the completion flag go into the close report,
 * completion is sent as action 16, and ticks go to the timer listener.
 */
package com.torvolia.basead.ui.improveclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvolia.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView;
import com.torvolia.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;
import com.torvolia.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.support.ViewUtil;
import com.torvolia.core.common.timer.PausableTimer;

import java.util.Map;

public final class IncentiveTaskHandler extends ImproveClickHandler {
    /**
     * Set when the view is shown, not when the timer starts, and passed to the report on close.
     */
    private long startTime;
    BaseIncentiveTaskView taskView;
    PausableTimer timer;
    /**
     * Starts at 3 and holds the last reason the view sent through onActionChange, which is the
     * value the close report carries.
     */
    private int lastAction = 3;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * Stays 0 until showTask reads the policy, and onTaskComplete uses it to choose the completion
     * code.
     */
    private int taskType = 0;
    /**
     * Stays 0 unless event 114's extMap held a Long under video_length, and is passed to both the
     * view and the report.
     */
    private long videoLength = 0;
    private boolean taskDone = false;

    private void showTask() {
        this.taskType = this.adInfo.policy.getIncentiveTaskType();
        int i = this.taskType;
        // Type 2 builds the QA view and type 3 the countdown-skip view. For any other type
        // taskView keeps its current value, and while that is null nothing is shown, startTime is
        // not set and no listener is notified.
        if (i != 2) {
            if (i == 3) {
                this.taskView = new CountDownSkipIncentiveTaskView(this.context);
            }
        } else {
            this.taskView = new QAIncentiveTaskView(this.context);
        }
        BaseIncentiveTaskView baseIncentiveTaskView = this.taskView;
        if (baseIncentiveTaskView != null) {
            this.startTime = System.currentTimeMillis();
            baseIncentiveTaskView.initSetting(this.offer, this.adInfo.policy, this.videoLength, new BaseIncentiveTaskView.TaskListener() {
                @Override // com.torvolia.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView.TaskListener
                public final void onActionChange(int reason) {
                    IncentiveTaskHandler.this.lastAction = reason;
                }

                @Override // com.torvolia.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView.TaskListener
                public final void onClose() {
                    // Closing reports the collected state first, then removeTask detaches and
                    // releases the view and sends onFinish.
                    com.torvolia.core.common.report.IncentiveTaskReporter.report(IncentiveTaskHandler.this.adInfo, IncentiveTaskHandler.this.offer, IncentiveTaskHandler.this.startTime, IncentiveTaskHandler.this.taskDone, IncentiveTaskHandler.this.videoLength, IncentiveTaskHandler.this.lastAction);
                    IncentiveTaskHandler.this.removeTask();
                }

                @Override // com.torvolia.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView.TaskListener
                public final void onTick(long remain) {
                    // Only a callback that also implements ImproveTimerListener receives ticks,
                    // onStart and onFinish, while a plain ImproveCallback gets only onAction.
                    if (IncentiveTaskHandler.this.callback instanceof ImproveTimerListener) {
                        ((ImproveTimerListener) IncentiveTaskHandler.this.callback).onTick(remain);
                    }
                }

                @Override // com.torvolia.basead.ui.improveclick.incentivetask.BaseIncentiveTaskView.TaskListener
                public final void onTaskComplete() {
                    IncentiveTaskHandler.this.taskDone = true;
                    if (IncentiveTaskHandler.this.callback != null) {
                        // For example, taskType 3 sends onAction(16, 42), and taskType 2 sends
                        // onAction(16, 13).
                        IncentiveTaskHandler.this.callback.onAction(16, IncentiveTaskHandler.this.taskType == 3 ? 42 : 13);
                    }
                }
            });
            // With no rootLayout the view is built and wired but never attached, and onStart is
            // not sent.
            if (this.rootLayout != null) {
                this.rootLayout.addView(this.taskView, new RelativeLayout.LayoutParams(-1, -1));
                if (this.callback instanceof ImproveTimerListener) {
                    ((ImproveTimerListener) this.callback).onStart();
                }
            }
        }
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void release() {
        PausableTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
            // Clearing the field lets a later event 114 build a new timer, because that branch
            // creates one only when the field is null.
            this.timer = null;
        }
        // removeTask does nothing when no view is showing, so release also works before the timer
        // has fired.
        removeTask();
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void onEvent(int event, Map<String, Object> extMap) {
        if (event != 107) {
            if (event != 108) {
                if (event != 114) {
                    if (event != 120) {
                        switch (event) {
                            case 110:
                                // Event 110 restarts the timer if it is still waiting and resumes
                                // a view that is already showing, and event 111 mirrors this with
                                // pause.
                                PausableTimer activeTimer = this.timer;
                                if (activeTimer != null) {
                                    activeTimer.start();
                                }
                                BaseIncentiveTaskView baseIncentiveTaskView = this.taskView;
                                if (baseIncentiveTaskView != null) {
                                    baseIncentiveTaskView.onResume();
                                    return;
                                }
                                return;
                            case 111:
                                PausableTimer pausedTimer = this.timer;
                                if (pausedTimer != null) {
                                    pausedTimer.pause();
                                }
                                BaseIncentiveTaskView baseIncentiveTaskView2 = this.taskView;
                                if (baseIncentiveTaskView2 != null) {
                                    baseIncentiveTaskView2.onPause();
                                    return;
                                }
                                return;
                            case 112:
                                break;
                            default:
                                return;
                        }
                    }
                    release();
                    return;
                }
                // The timer is created only once, so a repeated event 114 calls start again on the
                // same timer.
                if (this.timer == null) {
                    this.timer = new PausableTimer(this.adInfo.policy.getIncentiveTaskDelay(), new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            IncentiveTaskHandler.this.showTask();
                        }
                    }, true);
                }
                // extMap must be non-null for event 114. A value that is not a Long, such as an
                // Integer, is ignored and leaves the previous length in place.
                Object videoLength = extMap.get("video_length");
                if (videoLength != null && (videoLength instanceof Long)) {
                    this.videoLength = ((Long) videoLength).longValue();
                }
                // The length is read before the timer starts, so showTask can hand it to the view.
                PausableTimer startingTimer = this.timer;
                if (startingTimer != null) {
                    startingTimer.start();
                    return;
                }
                return;
            }
        }
        release();
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void setup(Context activity, OfferClickInfo offerClickInfo, CacheConfig cacheConfig, ViewGroup adContainer, RelativeLayout rootLayout, View clickView, int showMode, ImproveCallback callback) {
        super.setup(activity, offerClickInfo, cacheConfig, adContainer, rootLayout, clickView, showMode, callback);
    }

    private void removeTask() {
        BaseIncentiveTaskView baseIncentiveTaskView = this.taskView;
        if (baseIncentiveTaskView != null) {
            ViewUtil.removeFromParent(baseIncentiveTaskView);
            if (this.callback instanceof ImproveTimerListener) {
                ((ImproveTimerListener) this.callback).onFinish();
            }
            this.taskView.release();
            // Nulling the view makes a second call, such as onClose followed by release, do
            // nothing, so onFinish is sent at most once per view.
            this.taskView = null;
        }
    }
}
