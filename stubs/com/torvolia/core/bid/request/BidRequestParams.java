/* Stand-in for the closed ad SDK's bid request parameters (com.torvolia.core.bid.request). */
package com.torvolia.core.bid.request;

import com.torvolia.core.api.TUAdRequest;

public class BidRequestParams {
    public Object bidConfig;
    public TUAdRequest adRequest;
}
