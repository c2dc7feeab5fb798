/*
 * Receives a placement's final load result as a LoadResult object.
 */
package com.torvolia.core.common.loading;

import com.torvolia.core.common.lifecycle.LoadResult;

public interface ResultListener {

    void onResult(String placementId, LoadResult result);
}
