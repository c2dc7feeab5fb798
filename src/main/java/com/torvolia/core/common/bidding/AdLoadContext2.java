/*
 * Carries the state of one ad load: request, ad source config, tracker, extras, listener, status
 * flags and timing. setContext keeps the application context and, for an Activity, a weak
 * reference that is also registered with the scheduler as the top activity. getContext later
 * resolves a live context through that chain. copy makes a sibling context that shares the
 * request, source, tracker and extras but starts with its own timer, start time and load status.
 */
package com.torvolia.core.common.bidding;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.torvolia.core.api.TUAdMultipleLoadedListener;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.basead.adx.api.TUAdxBidFloorInfo;
import com.torvolia.core.common.AdTracker;
import com.torvolia.core.common.lifecycle.AdSourceConfig;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdLoadContext2 {
    public TUAdRequest adRequest;
    public AdLoadInfo adInfo;
    public AdSourceConfig adSource;
    public AdTracker tracker;
    public Map<String, Object> extras;
    public TUAdxBidFloorInfo bidFloorInfo;
    public String placementId;
    public int sourceType;
    public TUAdMultipleLoadedListener loadedListener;
    private WeakReference<Activity> activityRef;
    public int state;
    private Context context;
    public int loadStatus = -1;
    public boolean reported = false;
    /**
     * Monotonic clock, so durations measured from it are unaffected by wall-clock changes.
     */
    public long startTime = SystemClock.elapsedRealtime();
    public final TrackingTimes timer = new TrackingTimes();

    public AdLoadContext2() {
        // Stamps the timer with the wall-clock creation time, so each new instance, copies
        // included, gets its own stamp.
        timer.setLoadEndTime(System.currentTimeMillis());
    }

    private void setAdRequest(TUAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    private TUAdRequest getAdRequest() {
        return this.adRequest;
    }

    private int getState() {
        return state;
    }

    /**
     * Shallow copy: extras and the other references are shared, so mutating the copy's extras map
     * also changes this one's; adInfo, placementId, bidFloorInfo and loadedListener stay null, and
     * loadStatus, reported and startTime take their defaults.
     */
    public final AdLoadContext2 copy() {
        AdLoadContext2 context2 = new AdLoadContext2();
        context2.context = context;
        context2.activityRef = activityRef;
        context2.state = state;
        context2.adSource = adSource;
        context2.tracker = tracker;
        context2.extras = extras;
        context2.sourceType = sourceType;
        context2.adRequest = adRequest;
        return context2;
    }

    public final boolean isLoadFinished() {
        // Reads the field once so both comparisons see the same value.
        int local = state;
        // Only states 13 and 14 count as finished.
        return local == 13 || local == 14;
    }

    // Prefers the bound activity, then the current top activity, then the application context
    public final Context getContext() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                return activity;
            }
        }

        Activity last = TaskScheduler.getInstance().getTopActivity();
        if (last != null) {
            return last;
        }
        return context;
    }

    public final void setContext(Context context) {
        // The argument is never stored directly; the application context is kept as the last
        // fallback for getContext.
        this.context = TaskScheduler.getInstance().getAppContext();
        if (context != null && context instanceof Activity) {
            // Weak so this context does not keep a finished Activity alive.
            activityRef = new WeakReference<>((Activity) context);
            TaskScheduler.getInstance().setTopActivity((Activity) context);
        }
    }
}
