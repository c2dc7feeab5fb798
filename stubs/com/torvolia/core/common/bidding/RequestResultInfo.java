/* Stand-in for the closed ad SDK's requesting info of a placement (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TURequestingInfo;
import com.torvolia.core.common.lifecycle.AdSourceResult;

import java.util.ArrayList;
import java.util.List;

public class RequestResultInfo extends TURequestingInfo {
    private final List<TUAdInfo> bidding = new ArrayList<>();
    private final List<TUAdInfo> loading = new ArrayList<>();

    public RequestResultInfo(List<AdSourceResult> bidding, List<AdSourceResult> loading) {
        if (bidding != null) this.bidding.addAll(bidding);
        if (loading != null) this.loading.addAll(loading);
    }

    public List<TUAdInfo> getBiddingAttemptAdInfoList() { return bidding; }
    public List<TUAdInfo> getLoadingAdInfoList() { return loading; }
}
