/*
 * Builds and starts one bid request task per loadBids call. It fills a BidRequestParams with the
 * bid config from the config's current strategy and the ad request from the request context, then
 * hands the JSON list, placement, request id and strategy to a BidRequestTask and starts it with
 * the given listener.
 */
package com.torvolia.core.bid;

import com.torvolia.core.common.bidding.BidRequestConfig;
import com.torvolia.core.common.bidding.RequestContext;
import com.torvolia.core.bid.request.BidRequestParams;
import com.torvolia.core.bid.request.BidRequestTask;
import com.torvolia.core.common.request.LoadListener;

import java.util.List;

import org.json.JSONObject;

public final class BidRequestLoader extends BaseBidRequest {
    public BidRequestLoader(BidRequestConfig bidRequestConfig) {
        super(bidRequestConfig);
    }

    @Override // com.torvolia.core.bid.BaseBidRequest
    public final void loadBids(List<JSONObject> list, LoadListener loadListener) {
        BidRequestParams bidCallback = new BidRequestParams();
        bidCallback.bidConfig = this.bidRequestConfig.strategyLoader.getStrategy().getBidConfig();
        RequestContext requestContext = this.bidRequestConfig.requestContext;
        // A missing request context leaves the ad request null instead of failing.
        bidCallback.adRequest = requestContext != null ? requestContext.adRequest : null;
        BidRequestTask bidTask = new BidRequestTask(this.context, this.placementId, this.requestId, list, 1, this.bidRequestConfig.strategyLoader.getStrategy());
        bidTask.setParams(bidCallback);
        bidTask.start(0, loadListener);
    }

    @Override // com.torvolia.core.bid.BaseBidRequest
    public final String getUnitId() {
        return this.bidRequestConfig.unitId;
    }
}
