/*
 * Request that carries a JSON body. It passes the URL, method, tag and options to the base class
 * with an empty string and nulls for the rest, and marks itself as request type 2.
 */
package com.torvolia.core.common.bidding;

import java.util.Map;

import org.json.JSONObject;

public final class BodyRequest extends BaseRequest {
    JSONObject body;

    public BodyRequest(String url, String method, String tag, Map<String, Object> options, JSONObject body) {
        super(url, method, tag, "", options, null, null, null);
        this.body = body;
        setRequestType(2);
    }

    public final JSONObject getBody() {
        return body;
    }
}
