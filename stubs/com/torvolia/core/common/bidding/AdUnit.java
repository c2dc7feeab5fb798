/* Stand-in for the closed ad SDK's ad unit (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public class AdUnit {
    public JSONObject toJson(int type) {
        return new JSONObject();
    }
}
