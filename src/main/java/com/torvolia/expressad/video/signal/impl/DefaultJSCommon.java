/*
 * Holds the per-ad state that a web page reads and writes through JSCommon: video, page and
 * end-card states, progress, close status, orientation and error code. Setters store values as
 * given, and several callbacks are left empty for subclasses. Three getters turn a zero state into
 * 1 once the object is active. destroy shuts down the reporter if one is set. The nested
 * DefaultListener ignores every event, while ForwardingListener relays events to another listener
 * and, after a show failure or a close, calls its owner's onCallbackFinished.
 */
package com.torvolia.expressad.video.signal.impl;

import android.app.Activity;
import android.content.Context;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.network.Reporter;
import com.torvolia.expressad.out.AdInfo;
import com.torvolia.expressad.out.listener.AdListener;
import com.torvolia.expressad.video.signal.JSCommon;
import com.torvolia.expressad.videocommon.campaign.Campaign;
import com.torvolia.expressad.videocommon.reward.Reward;

import java.util.Objects;

public class DefaultJSCommon implements JSCommon {
    protected static final String TAG = DefaultJSCommon.class.getSimpleName();

    protected Reward unitSetting;
    protected Campaign campaign;
    protected String unitId;
    /**
     * The constructor installs a DefaultListener, so this is not null at first. setListener may
     * replace it with any value, including null.
     */
    public JSCommon.Listener listener;
    /**
     * Set only by dismiss() and never cleared in this class.
     */
    protected boolean dismissed = false;
    /**
     * Gates the promotion from 0 to 1 in getPageState, getVideoState and getEndCardState. Clearing
     * it later does not undo a promotion already stored.
     */
    protected boolean active = false;
    protected int videoState = 0;
    protected int pageState = 0;
    protected int endCardState = 0;
    protected int closeStatus = 0;
    protected int progress = 0;
    protected int orientation = 1;
    protected int displayMode = 2;

    /**
     * Starts at -1, unlike the state fields, which start at 0, and changes only through
     * setErrorCode.
     */
    protected int errorCode = -1;

    /**
     * This class never assigns it, so destroy skips it while it is null.
     */
    protected Reporter reporter;

    /**
     * The no-op listener lets code call listener methods before setListener without checking for
     * null.
     */
    public DefaultJSCommon() {
        listener = new DefaultListener();
    }

    private void setUnitSetting(Reward unitSetting) {
        this.unitSetting = unitSetting;
    }

    @Override
    public void click(int i, String str) {
    }

    @Override
    public void handlerH5Exception(int i, String str) {
    }

    /**
     * Example: with active true and pageState 0, the first call stores and returns 1. A later
     * setActive(false) still leaves 1, because only setPageState can bring back 0.
     */
    @Override
    public final int getPageState() {
        if (pageState == 0 && active) {
            pageState = 1;
        }

        return pageState;
    }

    @Override
    public final void setPageState(int i) {
        pageState = i;
    }

    @Override
    public void onJsMessage(String str) {
    }

    /**
     * Returns an empty JSON object whatever the index; it is not final, so subclasses can supply
     * real state.
     */
    @Override
    public String getStateJson(int i) {
        return "{}";
    }

    @Override
    public final void dismiss() {
        dismissed = true;
    }

    @Override
    public void onCallbackFinished() {
    }

    /**
     * Stops the reporter, detaches its listener and then releases it, in that order. With no
     * reporter set, nothing happens.
     */
    @Override
    public final void destroy() {
        if (reporter != null) {
            reporter.stop();
            reporter.setListener((AdListener) null);
            reporter.release();
        }
    }

    @Override
    public String getConfigJson() {
        return "{}";
    }

    @Override
    public final void setOrientation(int i) {
        orientation = i;
    }

    /**
     * Same rule as getPageState: a 0 read while active is stored as 1.
     */
    @Override
    public final int getVideoState() {
        if (videoState == 0 && active) {
            videoState = 1;
        }

        return videoState;
    }

    @Override
    public final void setVideoState(int i) {
        videoState = i;
    }

    @Override
    public void onShow() {
    }

    @Override
    public final int getOrientation() {
        return orientation;
    }

    /**
     * Null unless a subclass overrides this.
     */
    @Override
    public String getExtraData() {
        return null;
    }

    @Override
    public final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void setDisplayMode(int i) {
        displayMode = i;
    }

    @Override
    public void onEvent(int i, String str) {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void attachContext(Context context) {
    }

    /**
     * Replaces the listener outright, including the default installed by the constructor.
     */
    @Override
    public final void setListener(JSCommon.Listener listener) {
        Objects.toString(listener);
        this.listener = listener;
    }

    @Override
    public final void setCampaign(Campaign campaign) {
        Objects.toString(campaign);
        this.campaign = campaign;
    }

    @Override
    public final void setUnitId(String str) {
        unitId = str;
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    /**
     * Same lazy promotion from 0 to 1 as getPageState and getVideoState.
     */
    @Override
    public final int getEndCardState() {
        if (endCardState == 0 && active) {
            endCardState = 1;
        }

        return endCardState;
    }

    @Override
    public final void setEndCardState(int i) {
        endCardState = i;
    }

    @Override
    public final int getProgress() {
        return progress;
    }

    @Override
    public final void setProgress(int i) {
        progress = i;
    }

    @Override
    public final void setErrorCode(int i) {
        errorCode = i;
    }

    @Override
    public final boolean isDismissed() {
        return dismissed;
    }

    @Override
    public final int getCloseStatus() {
        return closeStatus;
    }

    @Override
    public final void setCloseStatus(int i) {
        closeStatus = i;
    }

    /**
     * Ignores every event and answers false to isHandled, so it acts as a placeholder until a real
     * listener is set.
     */
    public static class DefaultListener implements JSCommon.Listener {
        @Override
        public final void onVideoComplete(AdInfo info) {
            Objects.toString(info);
        }

        @Override
        public void onShowFail(AdInfo info, String str) {
            Objects.toString(info);
        }

        /**
         * A ForwardingListener wrapping this one therefore also reports false.
         */
        @Override
        public final boolean isHandled() {
            return false;
        }

        @Override
        public final void onPlay() {
        }

        @Override
        public final void onEndCardShow(AdInfo info) {
            Objects.toString(info);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(int i, String str) {
        }

        @Override
        public void onLoadFail(AdUnitInfo adUnitInfo, String str) {
            Objects.toString(adUnitInfo);
        }

        @Override
        public void onLoadSuccess(AdUnitInfo adUnitInfo, boolean flag) {
        }

        @Override
        public final void onAdShow(AdInfo info) {
            Objects.toString(info);
        }

        @Override
        public void onAdClose(AdInfo info, String str) {
            Objects.toString(info);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public final void onAdClick(AdInfo info) {
            Objects.toString(info);
        }
    }

    /** Forwards every event to the wrapped listener and notifies the owning JS common on close-type events. */
    public final static class ForwardingListener implements JSCommon.Listener {
        /**
         * The JSCommon whose onCallbackFinished runs after onShowFail and onAdClose. When null,
         * events are only forwarded.
         */
        private JSCommon delegate;

        /**
         * Receives every forwarded event. Each method checks it for null and drops the event
         * without error when it is absent.
         */
        private JSCommon.Listener callback;

        public ForwardingListener(JSCommon delegate, JSCommon.Listener callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public final void onVideoComplete(AdInfo info) {
            // The field is copied into a local first, so the null check and the call use the same
            // reference.
            AdListener listener = callback;
            if (listener != null) {
                listener.onVideoComplete(info);
            }

        }

        @Override
        public final void onShowFail(AdInfo info, String str) {
            AdListener listener = callback;
            if (listener != null) {
                listener.onShowFail(info, str);
            }

            // Runs only after the listener has seen the failure, so the owner finishes after
            // delivery, even when no listener is set.
            JSCommon jsCommon = delegate;
            if (jsCommon != null) {
                jsCommon.onCallbackFinished();
            }
        }

        @Override
        public final boolean isHandled() {

            // A missing callback counts as not handled rather than throwing.
            AdListener listener = callback;
            return listener != null && listener.isHandled();
        }

        @Override
        public final void onPlay() {
            JSCommon.Listener listener = callback;
            if (listener != null) {
                listener.onPlay();
            }
        }

        @Override
        public final void onEndCardShow(AdInfo info) {

            AdListener listener = callback;
            if (listener != null) {
                listener.onEndCardShow(info);
            }
        }

        @Override
        public final void onStart() {
            JSCommon.Listener listener = callback;
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public final void onError(int i, String str) {
            JSCommon.Listener listener = callback;
            if (listener != null) {
                listener.onError(i, str);
            }
        }

        @Override
        public final void onLoadFail(AdUnitInfo adUnitInfo, String str) {
            AdListener listener = callback;
            if (listener != null) {
                listener.onLoadFail(adUnitInfo, str);
            }
        }

        @Override
        public final void onLoadSuccess(AdUnitInfo adUnitInfo, boolean flag) {

            JSCommon.Listener listener = callback;
            if (listener != null) {
                listener.onLoadSuccess(adUnitInfo, flag);
            }
        }

        @Override
        public final void onAdShow(AdInfo info) {

            AdListener listener = callback;
            if (listener != null) {
                listener.onAdShow(info);
            }
        }

        @Override
        public final void onAdClose(AdInfo info, String str) {

            AdListener listener = callback;
            if (listener != null) {
                listener.onAdClose(info, str);
            }

            // As in onShowFail, the owner is told only after the listener has handled the close.
            // No other event here reaches the delegate.
            JSCommon jsCommon = delegate;
            if (jsCommon != null) {
                jsCommon.onCallbackFinished();
            }
        }

        @Override
        public final void onFinish() {
            JSCommon.Listener listener = callback;
            if (listener != null) {
                listener.onFinish();
            }
        }

        /**
         * Forwarded only, like every event other than onShowFail and onAdClose.
         */
        @Override
        public final void onAdClick(AdInfo info) {
            AdListener listener = callback;
            if (listener != null) {
                listener.onAdClick(info);
            }
        }
    }
}
