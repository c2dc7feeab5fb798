/*
 * Stand-in for the Facebook SDK's entry class (facebook-core): its application context (a()), graph app id (b()),
 * executor (e()) and the flags callers read or set. The app never initializes the SDK, so it has no context or app id.
 */
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    public static final Object a = FacebookSdk.class;
    public static volatile boolean o;
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static Context a() {
        return null;
    }

    public static String b() {
        return null;
    }

    public static Executor e() {
        return executor;
    }

    public interface GraphRequestCreator {
    }
}
