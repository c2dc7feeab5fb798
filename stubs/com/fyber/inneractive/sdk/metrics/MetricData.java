package com.fyber.inneractive.sdk.metrics;

import java.util.HashMap;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's metric data: named values, valid once any is set.
 */
public class MetricData {
    protected final HashMap<String, Object> metrics = new HashMap<>();

    public HashMap getMetricsMap() {
        return metrics;
    }

    public boolean isValid() {
        return !metrics.isEmpty();
    }

    @Override
    public String toString() {
        return metrics.toString();
    }
}
