/* Stand-in for the closed ad SDK's placement request info (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdRequest;

public class PlacementRequestInfo {
    public TUAdRequest adRequest;
    public String appId;
    public String appKey;
    public String debugKey;
    public String placementId;

    public TUAdRequest getAdRequest() { return adRequest; }
    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getDebugKey() { return debugKey; }
    public String getPlacementId() { return placementId; }
}
