/*
 * Carries two lists of TUAdInfo, one for loading and one for bidding attempts, and returns them
 * through the TURequestingInfo getters it overrides.
 */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TURequestingInfo;

import java.util.List;

public final class AdRequestingInfo extends TURequestingInfo {
    protected List<TUAdInfo> biddingAttemptAdInfoList;
    protected List<TUAdInfo> loadingAdInfoList;

    /**
     * Keeps the caller's list references as given, with no copy or null check, so later edits to
     * those lists show through both getters.
     */
    public AdRequestingInfo(List<TUAdInfo> loadingAdInfoList, List<TUAdInfo> biddingAttemptAdInfoList) {
        this.loadingAdInfoList = loadingAdInfoList;
        this.biddingAttemptAdInfoList = biddingAttemptAdInfoList;
    }

    @Override
    public final List<TUAdInfo> getBiddingAttemptAdInfoList() {
        return this.biddingAttemptAdInfoList;
    }

    @Override
    public final List<TUAdInfo> getLoadingAdInfoList() {
        return this.loadingAdInfoList;
    }
}
