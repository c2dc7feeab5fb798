/* Stand-in for the closed ad SDK's app strategy settings (com.torvolia.core.common.loader): parsed from its JSON. */
package com.torvolia.core.common.loader;

import org.json.JSONObject;

public class StrategyConfig {
    public JSONObject json;

    public static StrategyConfig parse(JSONObject json) {
        if (json == null) return null;
        StrategyConfig config = new StrategyConfig();
        config.json = json;
        return config;
    }

    public void prepare() {
    }
}
