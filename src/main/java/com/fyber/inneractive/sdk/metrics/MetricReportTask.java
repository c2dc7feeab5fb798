/*
 * Carries one creative metric report: the response, the request, the display type, a metric key
 * and a JSON payload. sendReport looks up the key's data in the shared MetricsManager. If that
 * data is valid, it removes the entry and hands the data and its map to a MetricReportRunnable on
 * the background executor. Otherwise it only logs the data at debug level.
 */
package com.fyber.inneractive.sdk.metrics;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.response.AdResponse;
import com.fyber.inneractive.sdk.util.AppExecutors;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.HashMap;

import org.json.JSONArray;

public final class MetricReportTask extends BaseTask {
    /**
     * All four limits are kept as strings: each age limit is 24 hours and each attempt limit is 3.
     */
    public static final String EVENT_MAX_AGE_HOURS = String.valueOf(24);
    public static final String EVENT_MAX_ATTEMPTS = String.valueOf(3);
    public static final String REPORT_MAX_AGE_HOURS = String.valueOf(24);
    public static final String REPORT_MAX_ATTEMPTS = String.valueOf(3);
    public final AdResponse adResponse;
    public final InneractiveAdRequest adRequest;
    public final UnitDisplayType displayType;
    public final String metricKey;

    public final JSONArray payload;

    public MetricReportTask(AdResponse adResponse, InneractiveAdRequest inneractiveAdRequest, String str, UnitDisplayType unitDisplayType, JSONArray jSONArray) {
        super("send_metric_report");
        this.adResponse = adResponse;
        this.adRequest = inneractiveAdRequest;
        this.metricKey = str;
        this.displayType = unitDisplayType;
        this.payload = jSONArray;
    }

    public final void sendReport() {
        MetricsManager metricsManager = MetricsManager.INSTANCE;
        // For an unknown key this lookup creates and stores an empty entry; for a null key it
        // returns the shared default data.
        MetricData creativeMetrics = metricsManager.getCreativeMetrics(this.metricKey);
        // The map is read before the entry is removed, and it travels with the data to the
        // runnable.
        HashMap metricsMap = creativeMetrics.getMetricsMap();
        if (creativeMetrics.isValid()) {
            // Removing the entry before queuing the send means a later lookup of this key starts
            // with a fresh entry instead of reusing the one being sent.
            metricsManager.creativeMetrics.remove(this.metricKey);
            AppExecutors.executor.execute(new MetricReportRunnable(this, creativeMetrics, metricsMap));
            return;
        }
        IAlog.debug("MetricCreativeReporter: Metric data not valid, data: %s", metricsManager.getCreativeMetrics(this.metricKey).toString());
    }
}
