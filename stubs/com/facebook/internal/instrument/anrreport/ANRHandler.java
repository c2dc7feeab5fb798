/* Stand-in for the Facebook SDK's ANR report handler (facebook-core): whether it is started (a), and a() sending saved ANR reports, which the graph server, not rebuilt, never receives. */
package com.facebook.internal.instrument.anrreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ANRHandler {
    public static final AtomicBoolean a = new AtomicBoolean(false);

    public static void a() {
    }
}
