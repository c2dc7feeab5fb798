/* Stand-in for the Facebook SDK's app-events constants (com.facebook.android:facebook-core, not usable here). */
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
}
