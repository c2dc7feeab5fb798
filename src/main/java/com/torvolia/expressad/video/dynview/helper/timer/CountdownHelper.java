/*
 * Wraps an Android CountDownTimer that runs for startMillis and ticks every duration milliseconds,
 * forwarding ticks and completion to a TickListener. The builder-style setters take effect only
 * when a timer is next created. That happens on the first start(), on start(long, TickListener),
 * or on start() after cancel().
 */
package com.torvolia.expressad.video.dynview.helper.timer;

import android.os.CountDownTimer;

public final class CountdownHelper {
    private static final long TICK_INTERVAL = 1000;
    /**
     * Passed to the timer as the tick interval, not the total length; startMillis is the total.
     */
    private long duration;
    private TickListener listener;
    private ListenerTimer timer;
    private long startMillis = 0;

    /**
     * Forwards CountDownTimer callbacks to the listener and ignores them while none is set.
     */
    public final static class ListenerTimer extends CountDownTimer {
        private TickListener listener;

        public ListenerTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public final void setListener(TickListener tickListener) {
            this.listener = tickListener;
        }

        @Override
        public final void onFinish() {
            if (this.listener != null) {
                this.listener.onFinished();
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (this.listener != null) {
                this.listener.onTick(millisUntilFinished);
            }
        }
    }

    private void createTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // without an interval, tick only after the countdown has already finished
        if (this.duration <= 0) {
            // For example, startMillis 5000 with no interval set gives an interval of 6000.
            this.duration = this.startMillis + TICK_INTERVAL;
        }
        this.timer = new ListenerTimer(this.startMillis, this.duration);
        this.timer.setListener(this.listener);
    }

    public final void start() {
        if (this.timer == null) {
            createTimer();
        }
        // An existing timer is reused, and CountDownTimer.start restarts it from its full length.
        this.timer.start();
    }

    public final void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
            // Clearing the timer makes the next start() build a new one from the current settings.
            this.timer = null;
        }
    }

    public final CountdownHelper withDefaultDuration() {
        this.duration = TICK_INTERVAL;
        return this;
    }

    public final CountdownHelper withStartMillis(long millis) {
        this.startMillis = millis;
        return this;
    }

    public final CountdownHelper withListener(TickListener tickListener) {
        this.listener = tickListener;
        return this;
    }

    public final void start(long millis, TickListener tickListener) {
        this.startMillis = millis;
        this.listener = tickListener;
        createTimer();
        if (this.timer != null) {
            this.timer.start();
        }
    }
}
