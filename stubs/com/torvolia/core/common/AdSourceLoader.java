/*
 * Stand-in for the closed ad SDK's ad-source loader (com.torvolia.core.common): loading through ad
 * networks is the closed ad service, not rebuilt; every load answers "no fill" on the main thread.
 */
package com.torvolia.core.common;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.bidding.AdLoadRequest;
import com.torvolia.core.common.lifecycle.AdLoadCallback;
import com.torvolia.core.common.lifecycle.TaskScheduler;

public class AdSourceLoader {
    private static final AdSourceLoader INSTANCE = new AdSourceLoader();

    public static AdSourceLoader getInstance(Context context, String placementId, String sourceId) {
        return INSTANCE;
    }

    public void load(Context context, String sourceId, String placementId, AdLoadRequest request, AdLoadCallback callback) {
        TaskScheduler.getInstance().post(() -> callback.onAdLoadFail(new AdError("4001", "no fill: ad source " + sourceId)));
    }
}
