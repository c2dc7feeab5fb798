/* Stand-in for the Facebook SDK's suggested-events click listener: the SDK's event prediction is not rebuilt, so no listener is attached. */
package com.facebook.appevents.suggestedevents;

import android.view.View;

public final class ViewOnClickListener {
    public static final Companion e = new Companion();
    public String d;

    public static final class Companion {
        /* A predicted event would be logged as an app event; app events are not sent here. */
        public void c(String event, String buttonText, float[] dense) {
        }

        public static void b(View view, View rootView, String activityName) {
        }
    }
}
