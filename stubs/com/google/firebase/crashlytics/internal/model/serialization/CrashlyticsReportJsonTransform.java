/* Stand-in for Crashlytics' report JSON encoder (firebase-crashlytics): a.b(report) is the report as text. */
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class CrashlyticsReportJsonTransform {
    public static final Encoder a = new Encoder();

    public static final class Encoder {
        public String b(CrashlyticsReport report) {
            return String.valueOf(report);
        }
    }
}
