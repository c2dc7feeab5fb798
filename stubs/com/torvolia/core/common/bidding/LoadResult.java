/* Stand-in for the closed ad SDK's load result (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class LoadResult {
    public int status;
    public int resultCode;

    public int getStatus() { return status; }
    public int getResultCode() { return resultCode; }
}
