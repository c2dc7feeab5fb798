/* Stand-in for Firebase Performance's gauge metric (firebase-perf), a type only. */
package com.google.firebase.perf.v1;

public class GaugeMetric {
}
