/*
 * Keeps metric data in one shared instance, keyed by string. It holds creative metrics per key,
 * with a single default object for null keys, and event metrics per key. Both getters create and
 * store an entry when none exists, so callers always get a non-null object.
 */
package com.fyber.inneractive.sdk.metrics;

import java.util.HashMap;

public final class MetricsManager {
    public static final MetricsManager INSTANCE = new MetricsManager();
    public final DefaultMetricData defaultMetrics = new DefaultMetricData();
    public final HashMap<String, MetricData> creativeMetrics = new HashMap<>();
    public final HashMap<String, EventMetricData> eventMetrics = new HashMap<>();

    public final MetricData getCreativeMetrics(String str) {
        try {
            // A null key never gets a map entry; all such callers share the single default object.
            if (str == null) {
                return this.defaultMetrics;
            }
            MetricData metricData = this.creativeMetrics.get(str);
            if (metricData == null) {
                metricData = new CreativeMetricData();
                this.creativeMetrics.put(str, metricData);
            }
            return metricData;
        } catch (Exception ignored) {
            return this.defaultMetrics;
        }
    }

    public final EventMetricData getEventMetrics(String str) {
        EventMetricData eventMetricData = this.eventMetrics.get(str);
        if (eventMetricData == null) {
            eventMetricData = new EventMetricData();
        }
        // HashMap accepts a null key, so here a null str gets its own stored entry, unlike in
        // getCreativeMetrics.
        this.eventMetrics.put(str, eventMetricData);
        return eventMetricData;
    }
}
