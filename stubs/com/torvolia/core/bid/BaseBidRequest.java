/* Stand-in for the closed ad SDK's header-bidding request base (com.torvolia.core.bid). */
package com.torvolia.core.bid;

import android.content.Context;

import com.torvolia.core.common.bidding.BidRequestConfig;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.request.LoadListener;

import org.json.JSONObject;

import java.util.List;

public abstract class BaseBidRequest {
    protected final BidRequestConfig bidRequestConfig;
    protected final Context context;
    protected String placementId;
    protected String requestId;

    public BaseBidRequest(BidRequestConfig bidRequestConfig) {
        this.bidRequestConfig = bidRequestConfig;
        this.context = TaskScheduler.getInstance().getContext();
        this.placementId = bidRequestConfig.unitId;
    }

    public abstract void loadBids(List<JSONObject> items, LoadListener listener);

    public abstract String getUnitId();
}
