/* Stand-in for the closed ad SDK's EventReporter (com.torvolia.core.common.report): reports go to the closed service, not rebuilt; dropped. */
package com.torvolia.core.common.report;

import android.content.Context;

import com.torvolia.core.common.bidding.AdSourceData;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(int type, AdSourceData data) {
    }
}
