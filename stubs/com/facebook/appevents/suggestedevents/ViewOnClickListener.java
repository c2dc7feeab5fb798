/* Stand-in for the Facebook SDK's suggested-events click listener: the SDK's event prediction is not rebuilt, so no listener is attached. */
package com.facebook.appevents.suggestedevents;

import android.view.View;

public final class ViewOnClickListener {
    public static final class Companion {
        public static void b(View view, View rootView, String activityName) {
        }
    }
}
