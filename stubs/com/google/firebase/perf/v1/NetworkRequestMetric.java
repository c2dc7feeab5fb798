/* Stand-in for Firebase Performance's network request metric (firebase-perf), a type only. */
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
