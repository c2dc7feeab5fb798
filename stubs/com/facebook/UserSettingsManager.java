/* Stand-in for the Facebook SDK's user settings (facebook-core): whether app events are logged automatically (c()), off until the app turns it on. */
package com.facebook;

public final class UserSettingsManager {
    private static volatile boolean autoLogAppEventsEnabled;

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean c() {
        return autoLogAppEventsEnabled;
    }
}
