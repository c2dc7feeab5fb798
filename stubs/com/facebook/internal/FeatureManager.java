/* Stand-in for the Facebook SDK's feature gate (facebook-core): features come from the server's app settings, which are not fetched, so each is off and a check answers at once. */
package com.facebook.internal;

public final class FeatureManager {
    public enum Feature { CrashReport, ErrorReport, AnrReport, CrashShield, ThreadCheck }

    public interface Callback {
        void onCompleted(boolean enabled);
    }

    public static void a(Callback callback, Feature feature) {
        callback.onCompleted(b(feature));
    }

    public static boolean b(Feature feature) {
        return false;
    }
}
