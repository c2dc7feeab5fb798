/* Stand-in for the closed ad SDK's ReportManager (com.torvolia.core.common.report): reports go to the closed service, not rebuilt; dropped. */
package com.torvolia.core.common.report;

import android.content.Context;

import com.torvolia.core.common.bidding.AdSourceData;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance(Context context) {
        return INSTANCE;
    }

    public void submit(int type, AdSourceData data) {
    }
}
