/* Stand-in for the closed ad SDK's agent reporter (com.torvolia.core.common.report): reports go to the closed service, not rebuilt; play sessions are kept in memory. */
package com.torvolia.core.common.report;

import java.util.ArrayList;
import java.util.List;

public final class AgentReporter {
    public static final List<long[]> PLAY_SESSIONS = new ArrayList<>();

    public static void init() {
    }

    public static synchronized void reportPlaySession(int mode, long start, long end, String psid) {
        PLAY_SESSIONS.add(new long[]{mode, start, end});
    }
}
