/* Stand-in for the Facebook SDK's entry class (facebook-core): its application context (a()), graph app id (b()), executor (e()) and the flags callers read or set. */
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    public static final Object a = FacebookSdk.class;
    public static volatile boolean o;
    private static volatile Context context;
    private static volatile String applicationId;
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void sdkInitialize(Context ctx, String appId) {
        context = ctx.getApplicationContext();
        applicationId = appId;
    }

    public static Context a() {
        return context;
    }

    public static String b() {
        return applicationId;
    }

    public static Executor e() {
        return executor;
    }

    public interface GraphRequestCreator {
    }
}
