/*
 * Stand-in for the closed ad SDK's header-bidding task (com.torvolia.core.bid.request): the bidding
 * service is closed and not rebuilt, so a started task answers an error ("no fill").
 */
package com.torvolia.core.bid.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.request.LoadListener;

import org.json.JSONObject;

import java.util.List;

public class BidRequestTask {
    private BidRequestParams params;

    public BidRequestTask(Context context, String placementId, String requestId, List<JSONObject> items, int type, PlacementStrategy strategy) {
    }

    public void setParams(BidRequestParams params) {
        this.params = params;
    }

    public void start(int requestCode, LoadListener listener) {
        listener.onLoadError(requestCode, "no fill", new AdError("4001", "no fill: bidding service not available"));
    }
}
