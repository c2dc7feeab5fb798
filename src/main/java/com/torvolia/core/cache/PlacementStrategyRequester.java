/*
 * Sends a placement strategy request through BaseJsonRequest and handles only a successful
 * JSONObject response. The response is stamped with the current time, merged with cached values
 * from a CacheConfig the HandlerProvider picks by strategy type, parsed into a PlacementStrategy
 * and handed back to the provider to save. Without a HandlerProvider, as after the no-argument
 * constructor, the response is parsed but nothing is stored. Start, error and cancel callbacks do
 * nothing.
 */
package com.torvolia.core.cache;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.bidding.BaseRequest;
import com.torvolia.core.common.request.BaseJsonRequest;
import com.torvolia.core.common.request.LoadListener;

import java.util.Objects;

import org.json.JSONObject;

public class PlacementStrategyRequester {

    private static final String TAG = "no";
    private HandlerProvider handlerProvider;

    public PlacementStrategyRequester() {
    }

    public PlacementStrategyRequester(HandlerProvider handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static accessor through which the anonymous listener reads the provider of its enclosing
     * requester.
     */
    public static HandlerProvider getHandlerProvider(PlacementStrategyRequester requester) {
        return requester.handlerProvider;
    }

    public static String getTag() {
        return TAG;
    }

    public static void requestPlacementStrategy(Context context, BaseRequest baseRequest, LoadListener listener) {
        Objects.toString(baseRequest);
        new BaseJsonRequest(context, baseRequest).start(0, listener);
    }

    /**
     * A null request is ignored, so no network call is made.
     */
    public final void loadPlacementStrategy(Context context, final BaseRequest request) {
        if (request == null) {
            return;
        }
        requestPlacementStrategy(context, request, new LoadListener() {
            @Override
            public final void onLoadStart(int i) {
            }

            @Override
            public final void onLoadFinish(int typeCode, Object obj) {
                if (!(obj instanceof JSONObject)) {
                    return;
                }
                JSONObject json = (JSONObject) obj;
                try {
                    // The fetch time in milliseconds is written into the JSON itself, so any saved
                    // copy carries it.
                    json.put("updateTime", System.currentTimeMillis());
                    // Missing "pl_wf_st_type" counts as 0 and selects which CacheConfig the
                    // provider returns.
                    int strategyType = json.optInt("pl_wf_st_type", 0);
                    HandlerProvider handlerProvider = getHandlerProvider(PlacementStrategyRequester.this);
                    if (handlerProvider != null) {
                        CacheConfig config = handlerProvider.getCacheConfig(request.getPlacementId(), strategyType);
                        if (config != null) {
                            config.applyCachedValues(json, request.getPlacementId());
                        }
                    }
                } catch (Throwable t) {
                    String tag = getTag();
                    t.getMessage();
                }
                PlacementStrategy strategy = PlacementStrategy.parse(request.getPlacementId(), json);
                HandlerProvider handlerProvider2 = getHandlerProvider(PlacementStrategyRequester.this);
                if (handlerProvider2 == null || strategy == null) {
                    return;
                }
                String tag2 = getTag();
                request.getPlacementId();
                request.getRequestId();
                strategy.getLoadType();
                // The raw JSON is passed on only when the strategy's save type is 1, otherwise
                // null; the strategy's own load type is forwarded with it.
                handlerProvider2.saveStrategy(request.getPlacementId(), strategy, strategy.getSaveType() == 1 ? json : null, strategy.getLoadType());
            }

            @Override
            public final void onLoadError(int typeCode, String tips, AdError adError) {
            }

            @Override
            public final void onLoadCanceled(int typeCode) {
            }
        });
    }
}
