/* Stand-in for the Facebook SDK's utilities (facebook-core): the app's language (n) and whether data processing is restricted (y), which it never is here. */
package com.facebook.internal;

import android.content.Context;
import java.util.Locale;

public final class Utility {
    public static String n(Context context) {
        Locale locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    public static boolean y() {
        return false;
    }
}
