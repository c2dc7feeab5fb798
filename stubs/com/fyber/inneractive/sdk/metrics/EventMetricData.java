package com.fyber.inneractive.sdk.metrics;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's metrics of one event.
 */
public class EventMetricData extends MetricData {
}
