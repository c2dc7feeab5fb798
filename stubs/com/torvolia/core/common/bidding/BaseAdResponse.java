/* Stand-in for the closed ad SDK's bid response base (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class BaseAdResponse {
    public String originRequestId = "";
    public String offerId = "";
    public long expireTime;

    public String getOriginRequestId() {
        return originRequestId;
    }

    public String getOfferId() {
        return offerId;
    }

    /** Valid until its expire time (0: no expiry). */
    public boolean isValid() {
        return expireTime == 0 || expireTime > System.currentTimeMillis();
    }
}
