package com.fyber.inneractive.sdk.metrics;

import java.util.HashMap;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's metric report sender; the Fyber service it reports to is not
 * rebuilt, so it sends nothing.
 */
public class MetricReportRunnable implements Runnable {
    public MetricReportRunnable(MetricReportTask task, MetricData data, HashMap metrics) {
    }

    @Override
    public void run() {
    }
}
