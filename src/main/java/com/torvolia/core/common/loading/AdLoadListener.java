/*
 * Receives per-placement results of an ad load: success, or failure with its error.
 */
package com.torvolia.core.common.loading;

import com.torvolia.core.api.AdError;

public interface AdLoadListener {
    void onSuccess(String placementid);

    void onFailure(String placementid, AdError adError);
}
