/* Stand-in for the Facebook SDK's instrument report (facebook-core): one saved crash-shield report file, its JSON and timestamp (g). */
package com.facebook.internal.instrument;

import java.io.File;

public final class InstrumentData {
    public final String json;
    public final Long g;

    private InstrumentData(String json, Long timestamp) {
        this.json = json;
        this.g = timestamp;
    }

    public boolean a() {
        return json != null && g != null;
    }

    @Override
    public String toString() {
        return json;
    }

    public static final class Builder {
        public static InstrumentData c(File file) {
            org.json.JSONObject report = InstrumentUtility.e(file.getName());
            if (report == null) return new InstrumentData(null, null);
            return new InstrumentData(report.toString(), report.has("timestamp") ? report.optLong("timestamp") : null);
        }
    }
}
