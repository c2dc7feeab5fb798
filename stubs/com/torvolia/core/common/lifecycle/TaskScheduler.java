/*
 * Stand-in for the closed ad SDK's runtime holder (com.torvolia.core.common.lifecycle.TaskScheduler):
 * the app context and id set by TUSDK.init (the context falls back to the running application), the
 * top activity, and the one executor behind the SDK's other executor names (a background pool, the
 * main thread, and delays on either).
 */
package com.torvolia.core.common.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String sessionId = UUID.randomUUID().toString();
    private volatile Context context;
    private volatile boolean initialised;
    private volatile String appId = "";
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public static void runInBackground(Runnable runnable) {
        INSTANCE.execute(runnable);
    }

    public void init(Context context, String appId) {
        init(context);
        this.appId = appId;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        initialised = context != null;
    }

    public void init() {
    }

    public Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return context;
    }

    public Context getAppContext() {
        return getContext();
    }

    public String getAppId() {
        return appId;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    /** Runs on the background pool. */
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    /** Runs on the main thread (at once when already there). */
    public void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else main.post(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        post(runnable);
    }

    /** Runs after the delay, on the main thread or the background pool; cancel(runnable) drops it. */
    public void postDelayed(Runnable runnable, long delayMillis, boolean onMain) {
        main.postDelayed(onMain ? runnable : () -> execute(runnable), runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        main.removeCallbacksAndMessages(runnable);
    }

    public Object getSessionInfo() {
        return sessionId;
    }

    public String getSessionId(String placementId) {
        return sessionId + placementId;
    }

    public int getDefaultMaxCount() {
        return 1;
    }

    /** True when SDK work is switched off: before init. */
    public boolean isBypassed() {
        return !initialised;
    }

    public boolean isDebug() {
        return false;
    }

    public String getLogTag() {
        return "TUSDK";
    }

    public void onStrategyUpdated() {
    }

    /** No host app installs a data-fetch status handler here. */
    public DataFetchStatusHandler getDataFetchStatusHandler() {
        return null;
    }
}
