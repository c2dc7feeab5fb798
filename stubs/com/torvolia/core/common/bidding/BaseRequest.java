/* Stand-in for the closed ad SDK's request model (com.torvolia.core.common.bidding.BaseRequest). */
package com.torvolia.core.common.bidding;

import java.util.Map;

public class BaseRequest {
    public final String url;
    public final String method;
    public final String tag;
    public final String placementId;
    public final Map<String, Object> options;
    public String requestId = "";
    public int requestType;

    public BaseRequest(String url, String method, String tag, String placementId, Map<String, Object> options, Object a, Object b, Object c) {
        this.url = url;
        this.method = method;
        this.tag = tag;
        this.placementId = placementId;
        this.options = options;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }
}
