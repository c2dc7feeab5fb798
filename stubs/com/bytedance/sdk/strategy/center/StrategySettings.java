/* Stand-in for the closed settings SDK (com.bytedance.sdk.strategy.center): typed reads of one settings object. */
package com.bytedance.sdk.strategy.center;

import org.json.JSONObject;

public class StrategySettings {
    private final JSONObject values;

    public StrategySettings(JSONObject values) {
        this.values = values;
    }

    public int getInt(String key, int defaultValue) {
        return values.optInt(key, defaultValue);
    }

    /** Objects and arrays come back as their JSON text. */
    public String getString(String key, String defaultValue) {
        Object value = values.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }
}
