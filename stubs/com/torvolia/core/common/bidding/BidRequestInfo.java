/* Stand-in for the closed ad SDK's bid request info (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import android.content.Context;

import com.torvolia.core.api.TUAdRequest;

public class BidRequestInfo {
    public TUAdRequest adRequest;
    public int loadType;
    public Context context;

    public void init(Context context) {
        this.context = context;
    }
}
