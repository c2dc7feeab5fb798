/*
 * Base type for objects that can turn themselves into a JSON object.
 */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public abstract class JsonConvertible {
    public abstract JSONObject toJson();
}
