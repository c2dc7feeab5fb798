/* Stand-in for Firebase Performance's metric message (firebase-perf): one gauge, trace or network metric; Q() starts one (its message in b), L/M/N set the metric, o() is its bytes. */
package com.google.firebase.perf.v1;

import java.nio.charset.StandardCharsets;

public class PerfMetric {
    public Object metric;

    public static Builder Q() {
        return new Builder();
    }

    public static void L(PerfMetric message, GaugeMetric metric) {
        message.metric = metric;
    }

    public static void M(PerfMetric message, TraceMetric metric) {
        message.metric = metric;
    }

    public static void N(PerfMetric message, NetworkRequestMetric metric) {
        message.metric = metric;
    }

    public byte[] o() {
        return String.valueOf(metric).getBytes(StandardCharsets.UTF_8);
    }

    public static final class Builder {
        public PerfMetric b = new PerfMetric();

        public void n() {
        }
    }
}
