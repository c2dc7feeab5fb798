/* Stand-in for Crashlytics' report files (firebase-crashlytics): f is the length of the sortable prefix of a report file name. */
package com.google.firebase.crashlytics.internal.persistence;

public final class CrashlyticsReportPersistence {
    public static final int f = 10;
}
