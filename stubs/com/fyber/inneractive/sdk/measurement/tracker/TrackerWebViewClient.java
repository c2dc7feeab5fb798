package com.fyber.inneractive.sdk.measurement.tracker;

import android.webkit.WebViewClient;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's web view client of a measurement tracker's publisher view.
 */
public class TrackerWebViewClient extends WebViewClient {
    private final BaseMeasurementTracker tracker;

    public TrackerWebViewClient(BaseMeasurementTracker tracker) {
        this.tracker = tracker;
    }
}
