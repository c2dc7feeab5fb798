/* Stand-in for Firebase Performance's session (firebase-perf), a type only. */
package com.google.firebase.perf.session;

public class PerfSession {
}
