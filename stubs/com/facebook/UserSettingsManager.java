/* Stand-in for the Facebook SDK's user settings (facebook-core): whether app events are logged automatically (c()); the app never turns it on. */
package com.facebook;

public final class UserSettingsManager {
    public static boolean c() {
        return false;
    }
}
