/* Stand-in for Firebase Performance's session manager (firebase-perf): performance monitoring is not rebuilt, so a new session starts no gauge collection. */
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public static void c(SessionManager manager, Context context, PerfSession session) {
    }
}
