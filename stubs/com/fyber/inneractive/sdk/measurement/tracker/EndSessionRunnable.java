package com.fyber.inneractive.sdk.measurement.tracker;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's clean-up after a measurement session ended: drops the tracker's web
 * view.
 */
public class EndSessionRunnable implements Runnable {
    private final BaseMeasurementTracker tracker;

    public EndSessionRunnable(BaseMeasurementTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.webView = null;
    }
}
