/*
 * Shared base for endcard variants that show a countdown in place of a view supplied by the host
 * and report the improve-click outcome. showCountDown builds the countdown, puts it in the target
 * view's place and starts a background progress thread. That thread advances progressMs while the
 * container is viewable and posts to a main-thread handler, which pushes the value into the
 * countdown. Clicks go through an inner callback that restores full alpha before forwarding.
 * setImproveHost must be called before showCountDown, because the target view comes from the host.
 */
package com.torvolia.basead.ui.endcard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.helper.ImproveHelper;
import com.torvolia.basead.ui.ClickAlphaView;
import com.torvolia.basead.ui.CloseImageView;
import com.torvolia.basead.ui.CountDownView;
import com.torvolia.basead.ui.improveclick.ImproveClickHandler;
import com.torvolia.basead.ui.improveclick.host.ImproveHost;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.support.UiUtil;
import com.torvolia.core.common.support.ViewUtil;
import com.torvolia.core.common.support.visibility.ViewabilityHelper;

public abstract class ImproveEndcardBase {
    ImproveHost improveHost;
    protected Thread progressThread;
    /**
     * Written by the progress thread and read on the main thread, hence volatile; it advances in
     * 200 ms steps.
     */
    protected volatile long progressMs;
    protected CountDownView countDownView;
    /**
     * Set by startProgress to the absolute length in milliseconds; stays zero if progress never
     * started.
     */
    protected long durationMs;
    private final String simpleClassName = getClass().getSimpleName();
    /**
     * Loop flag for ProgressRunnable; clearing it makes the thread exit at its next check.
     */
    protected volatile boolean progressRunning = false;
    Context appContext;
    OfferClickInfo adData;
    CacheConfig adRequest;
    ImproveClickHandler.ImproveCallback clickListener;
    ImproveClickHandler.ImproveCallback innerClickListener;
    int position;
    ViewGroup parentGroup;
    private ViewabilityHelper.Checker viewabilityChecker;
    Handler handler;

    public ImproveEndcardBase(Context context, OfferClickInfo offerClickInfo, CacheConfig cacheConfig, ImproveClickHandler.ImproveCallback improveCallback, int position, ViewGroup viewGroup) {
        this.appContext = context.getApplicationContext();
        this.adData = offerClickInfo;
        this.adRequest = cacheConfig;
        this.clickListener = improveCallback;
        // Wraps the external listener so that each click first restores full alpha on the
        // countdown, and on the target view when that is a ClickAlphaView.
        this.innerClickListener = new ImproveClickHandler.ImproveCallback() { // from class: com.torvolia.basead.ui.endcard.ImproveEndcardBase.1
            @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler.ImproveCallback
            public final void onAction(int i, int i2) {
                CloseImageView closeImageView = ImproveEndcardBase.this.countDownView;
                if (closeImageView != null) {
                    closeImageView.setClickViewAlpha(1.0d);
                }
                if (ImproveEndcardBase.this.getTargetView() != null && (ImproveEndcardBase.this.getTargetView() instanceof ClickAlphaView)) {
                    ((ClickAlphaView) ImproveEndcardBase.this.getTargetView()).setClickViewAlpha(1.0d);
                }
                ImproveClickHandler.ImproveCallback improveCallback2 = ImproveEndcardBase.this.clickListener;
                if (improveCallback2 != null) {
                    improveCallback2.onAction(i, i2);
                }
            }
        };
        this.position = position;
        this.parentGroup = viewGroup;
        this.viewabilityChecker = new ViewabilityHelper.Checker();
        // Runs on the main thread, so the countdown view is only touched there; every message,
        // whatever its what value, refreshes the view with the latest progressMs.
        this.handler = new Handler(Looper.getMainLooper()) { // from class: com.torvolia.basead.ui.endcard.ImproveEndcardBase.2
            @Override // android.os.Handler
            public final void handleMessage(Message message) {
                ImproveEndcardBase improveEndcardBase = ImproveEndcardBase.this;
                improveEndcardBase.refreshCountDown(improveEndcardBase.progressMs);
            }
        };
    }

    private void detachView() {
        if (getTargetView() != null) {
            ViewUtil.removeFromParent(getTargetView());
        }
    }

    private void attachCountDown() {
        View targetView = getTargetView();
        if (targetView != null && this.countDownView != null) {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            ((ViewGroup) targetView.getParent()).addView(this.countDownView, layoutParams);
            if (getTargetView() != null) {
                ViewUtil.removeFromParent(getTargetView());
            }
        }
    }

    private void startProgress(long j) {
        // Only one progress thread runs at a time; a second call while one is active keeps the
        // original duration and progress.
        if (this.progressThread != null) {
            return;
        }
        this.progressMs = 0L;
        this.durationMs = j;
        this.progressRunning = true;
        this.progressThread = new Thread(new ProgressRunnable(this));
        this.progressThread.setName("torvolia_type_endcard_improve_progress");
        this.progressThread.start();
    }

    /**
     * Static accessor so that ProgressRunnable can reach the private checker.
     */
    public static ViewabilityHelper.Checker getViewabilityChecker(ImproveEndcardBase improveEndcardBase) {
        return improveEndcardBase.viewabilityChecker;
    }

    private View getGuideView() {
        ImproveHost improveHost = this.improveHost;
        if (improveHost != null) {
            return improveHost.getGuideView();
        }
        return null;
    }

    public final View getTargetView() {
        ImproveHost improveHost = this.improveHost;
        if (improveHost != null) {
            return improveHost.getTargetView();
        }
        return null;
    }

    public final void showCountDown(long j) {
        View targetView = getTargetView();
        // the countdown is limited to 30 seconds either way; a negative value hides it
        long min = j > 0 ? Math.min(j, 30L) : j < 0 ? Math.max(j, -30L) : j;
        // For 45 seconds the value is clamped to 30, giving 30000 ms. For -10 it gives -10000 ms,
        // so progress still runs over 10000 ms but the view starts hidden until refreshCountDown
        // sees that the time has elapsed.
        long j2 = min * 1000;
        if (targetView != null) {
            this.countDownView = new CountDownView(this.appContext);
            CountDownView countDownView = this.countDownView;
            Context context = this.appContext;
            countDownView.setCountDownEndDrawable(ViewUtil.getDrawable(context, UiUtil.getResId(context, "myoffer_base_close_icon", "drawable")));
            countDownView.setDuration(Math.abs(j2));
            if (Math.abs(j2) > 0) {
                startProgress(Math.abs(j2));
            } else {
                refreshCountDown(0L);
            }
            if (j2 >= 0) {
                countDownView.setVisibility(0);
            } else {
                countDownView.setVisibility(8);
            }
            attachCountDown();
        }
    }

    public final void stopProgress() {
        this.progressRunning = false;
        // Nulling the reference lets a later startProgress create a fresh thread.
        this.progressThread = null;
    }

    public void onPause() {
    }

    public void refreshCountDown(long j) {
        CountDownView countDownView = this.countDownView;
        if (countDownView != null) {
            countDownView.refresh(j);
            long j2 = this.progressMs;
            // Makes a countdown that started hidden (negative seconds) appear once progress
            // reaches the duration.
            if (j2 >= this.durationMs) {
                countDownView.setVisibility(0);
            }
        }
    }

    public void attachTo(ViewGroup viewGroup) {
        // Subclasses call this first; it reports an improve that was not taken when the offer or
        // config does not enable it.
        if (!ImproveHelper.isImproveEnabled(this.adData, this.adRequest)) {
            trackImprove(false);
        }
    }

    public final void setImproveHost(ImproveHost improveHost) {
        this.improveHost = improveHost;
    }

    public final void trackImprove(boolean z) {
        int improveType = ImproveHelper.getImproveType(this.adRequest, this.parentGroup.getContext());
        CacheSetting cacheSetting = this.adRequest.policy;
        int i = 0;
        String str = "";
        int improveMode = cacheSetting.getImproveMode();
        // Mode 3 sends the slide parameter and the slide level, mode 4 the shake parameter and
        // mode 5 the twist parameter; any other mode sends an empty string and level 0.
        if (improveMode != 3) {
            if (improveMode == 4) {
                str = String.valueOf(cacheSetting.getShakeParam());
            } else if (improveMode == 5) {
                str = String.valueOf(cacheSetting.getTwistParam());
            }
        } else {
            str = String.valueOf(cacheSetting.getSlideParam());
            i = cacheSetting.getSlideLevel();
        }
        com.torvolia.core.common.report.ImproveClickReporter.report(this.adData, this.adRequest, improveType, z, cacheSetting.getImproveMode(), str, i, cacheSetting.getImproveMode());
    }

    public void onShown() {
    }

    public View getParentGroup() {
        return this.parentGroup;
    }

    public final void stop() {
        stopProgress();
    }
}
