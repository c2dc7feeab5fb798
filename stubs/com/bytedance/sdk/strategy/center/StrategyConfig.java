/* Stand-in for the closed settings SDK (com.bytedance.sdk.strategy.center): what a StrategyCenter asks its owner. */
package com.bytedance.sdk.strategy.center;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class StrategyConfig {
    public abstract ExecutorService getExecutor();

    /** The settings object out of the reply body. */
    public abstract JSONObject parseResponse(JSONObject body);

    public abstract Context getContext();

    public abstract String getStoreName();

    public abstract Handler getHandler();

    public abstract String getUrl();

    public abstract JSONObject getRequestBody();

    public abstract Map<String, String> getHeaders();
}
