/* Stand-in for the closed ad SDK's adapter load request (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdRequest;

public class AdLoadRequest {
    public int networkFirmId;
    public TUAdRequest adRequest;
    public BidInfo bidInfo;
    public Object sourceInfo;
    public Object sessionInfo;

    public void setSessionInfo(Object sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
