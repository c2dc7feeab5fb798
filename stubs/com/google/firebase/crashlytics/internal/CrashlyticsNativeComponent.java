/* Stand-in for Crashlytics' native crash component (firebase-crashlytics), a type only. */
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
