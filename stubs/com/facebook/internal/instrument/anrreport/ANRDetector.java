/* Stand-in for the Facebook SDK's ANR detector (facebook-core): its scheduler (b) and the check it runs (d); a check finds the main thread answering, as nothing here blocks it. */
package com.facebook.internal.instrument.anrreport;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ANRDetector {
    public static final Object a = ANRDetector.class;
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable d = () -> { };
}
