/* Stand-in for the closed ad SDK's tracking info of a response (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class TrackingInfo {
    public String responseKey;
    public int responseType;

    public void setResponseKey(String responseKey) {
        this.responseKey = responseKey;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }
}
