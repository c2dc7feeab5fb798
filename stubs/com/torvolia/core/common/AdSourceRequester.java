/* Stand-in for the closed ad SDK's ad-source requester (com.torvolia.core.common): requests go to the closed ad service, not rebuilt; nothing is sent. */
package com.torvolia.core.common;

import android.content.Context;

import com.torvolia.core.common.bidding.BidRequestInfo;

public class AdSourceRequester {
    private static final AdSourceRequester INSTANCE = new AdSourceRequester();

    public static AdSourceRequester getInstance(Context context, String placementId, String sourceId) {
        return INSTANCE;
    }

    public void request(Context context, String sourceId, String placementId, BidRequestInfo info, Object listener) {
    }
}
