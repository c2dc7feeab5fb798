package com.fyber.inneractive.sdk.metrics;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's shared metrics of creatives without a key.
 */
public class DefaultMetricData extends MetricData {
}
