/*
 * Drives loading for one placement and ad source pair, and retries failed loads with exponential
 * backoff. load stores the request and hands it, tagged with its load type, to the shared
 * AdSourceRequester. A failure passed to notifyFailure can schedule the single retry task, which
 * later reloads the stored request. Every callback and retry first checks that the placement is
 * still enabled, so a disabled placement gets no listener calls and no retry loads.
 */
package com.torvolia.core.common.loading;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.common.AdSourceRequester;
import com.torvolia.core.common.PlacementManager;
import com.torvolia.core.common.bidding.BidRequestInfo;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.task.TaskManager;
import com.torvolia.core.common.task.TaskRunnable;

import java.util.List;

public class AdLoadRetryer implements LoadController {

    AdLoadListener listener;
    String placementId;
    String adSourceId;
    String tag = "o";
    private TUAdRequest adRequest;

    public AdLoadRetryer(String placementId, String adSourceId) {
        this.placementId = placementId;
        this.adSourceId = adSourceId;
    }

    /**
     * Reads the enabled state from PlacementManager on each call, so a placement disabled during a
     * backoff wait stops further retries.
     */
    @Override
    public final boolean isAvailable() {
        return PlacementManager.getInstance().isEnabled(placementId);
    }


    @Override
    public final void notifySuccess() {
        if (isAvailable() && listener != null) {
            listener.onSuccess(placementId);
        }
    }


    public final TUAdRequest getAdRequest() {
        return this.adRequest;
    }

    // reloads the last request with load type 4
    TaskRunnable retryRunnable = new TaskRunnable() {
        @Override
        public final void run() {
            if (!isAvailable()) {
                return;
            }
            load(TaskScheduler.getInstance().getContext(), adRequest, 4);
        }
    };


    @Override
    public final void scheduleRetry(int new_fr) {
        // The delay is 2^new_fr seconds: new_fr 0 waits 1000 ms and new_fr 3 waits 8000 ms. The
        // same runnable instance is always scheduled, which is what lets cancel find it.
        TaskManager.getInstance().schedule(retryRunnable, (long) Math.pow(2, new_fr) * 1000, false);

    }

    @Override
    public final void load(Context context, TUAdRequest TUAdRequest, int fromFillRequest) {

        // Kept so the retry task can repeat this exact request.
        adRequest = TUAdRequest;

        BidRequestInfo bid = new BidRequestInfo();
        bid.init(context);
        bid.adRequest = TUAdRequest;
        bid.loadType = fromFillRequest;

        AdSourceRequester.getInstance(context, placementId, adSourceId).request(context, adSourceId, placementId, bid, null);

    }

    // notifies the listener and schedules a retry when requested
    @Override
    public final void notifyFailure(AdError adError, int new_fr, boolean isAR) {
        if (isAvailable()) {
            if (isAR) {
                // The retry is queued before the listener runs, so a cancel called from inside
                // onFailure still removes it.
                scheduleRetry(new_fr);
            }
            if (listener != null) {
                listener.onFailure(placementId, adError);
            }
        }
    }

    @Override
    public final void setListener(AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public final boolean isAllowed(int fromFillRequest, List<String> allowLoadtypesList) {
        // A null list means no restriction on load types.
        if (allowLoadtypesList == null) {
            return true;
        }
        // load types 4..7 map to the keys "1".."4"; any other type is always allowed
        String loadingKey = "-1";
        switch (fromFillRequest) {
            case 4:
                loadingKey = "1";
                break;
            case 5:
                loadingKey = "2";
                break;
            case 6:
                loadingKey = "3";
                break;
            case 7:
                loadingKey = "4";
                break;
        }
        if (TextUtils.equals(loadingKey, "-1")) {
            return true;
        }

        // Example: load type 6 becomes key "3", so it passes only if the list contains "3".
        if (!allowLoadtypesList.contains(loadingKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final void cancel() {
        // Touches only the scheduled retry task, not any request already passed to
        // AdSourceRequester.
        TaskManager.getInstance().cancel(retryRunnable);
    }
}
