/*
 * Contract for a per-placement ad loader: start loads by type, report success or failure to a
 * listener, schedule or cancel backoff retries, and filter load types.
 */
package com.torvolia.core.common.loading;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdRequest;

import java.util.List;

public interface LoadController {

    boolean isAvailable();

    void scheduleRetry(int retryCount);

    void load(Context context, TUAdRequest tuAdRequest, int loadType);

    void notifyFailure(AdError adError, int new_fr, boolean shouldRetry);

    void notifySuccess();

    void setListener(AdLoadListener adLoadListener);

    void cancel();

    boolean isAllowed(int loadType, List<String> allowLoadtypesList);
}
