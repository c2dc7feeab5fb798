/* Stand-in for the Facebook SDK's app-event utility: b(activity) is the root view of the activity's window, or null. */
package com.facebook.appevents.internal;

import android.app.Activity;
import android.view.View;

public final class AppEventUtility {
    public static View b(Activity activity) {
        if (activity == null || activity.getWindow() == null) return null;
        return activity.getWindow().getDecorView().getRootView();
    }
}
