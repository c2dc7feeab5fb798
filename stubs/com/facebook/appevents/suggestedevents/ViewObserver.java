/* Stand-in for the Facebook SDK's suggested-events view observer: the activity it watches (a). */
package com.facebook.appevents.suggestedevents;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ViewObserver {
    public static final Companion d = new Companion();

    public WeakReference<Activity> a = new WeakReference<>(null);

    public static final class Companion {
    }
}
