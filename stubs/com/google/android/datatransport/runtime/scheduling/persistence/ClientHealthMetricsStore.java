/* Stand-in for Google's data transport client metrics store (transport-runtime): loads and resets the client metrics. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void resetClientMetrics();
}
