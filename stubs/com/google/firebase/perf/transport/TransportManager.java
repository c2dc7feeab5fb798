/* Stand-in for Firebase Performance's transport (firebase-perf): metrics are kept, as the performance server is not rebuilt. */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    public final List<PerfMetric> sent = new ArrayList<>();

    public synchronized void d(PerfMetric.Builder metric, ApplicationProcessState state) {
        sent.add(metric.b);
    }
}
