/* Stand-in for the closed ad SDK's shared bid response cache (com.torvolia.core.common.cache): in memory, per placement and request. */
package com.torvolia.core.common.cache;

import com.torvolia.core.common.bidding.AdResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BidResponseCache {
    private static final BidResponseCache INSTANCE = new BidResponseCache();
    private final Map<String, AdResponse> responses = new ConcurrentHashMap<>();

    public static BidResponseCache getInstance() {
        return INSTANCE;
    }

    public void save(String placementId, AdResponse response) {
        responses.put(placementId + "_" + response.getOriginRequestId(), response);
    }

    public AdResponse get(String placementId, String requestId) {
        return responses.get(placementId + "_" + requestId);
    }
}
