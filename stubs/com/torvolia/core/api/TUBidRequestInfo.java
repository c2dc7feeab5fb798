package com.torvolia.core.api;

import org.json.JSONObject;

/**
 * Stand-in for the closed ad mediation SDK's bid request info of a network: the JSON sent with a bid request.
 */
public abstract class TUBidRequestInfo {
    public abstract JSONObject toRequestJSONObject();
}
