/* Stand-in for Crashlytics' report model (firebase-crashlytics), a type only: crash reporting is not rebuilt. */
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
