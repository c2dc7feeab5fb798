/*
 * Builds an ad-load request from AdLoadParams, with the URL from SdkConfig.getAdLoadUrl and
 * headers asking for gzip and a UTF-8 JSON body. getBodyString builds an outer JSON object holding
 * two URL-encoded JSON strings: the base JSON, which getBaseJson extends with fields from the
 * params, and the extra JSON. getBodyBytes encodes that string. Responses pass through unchanged,
 * the failure callbacks do nothing, shouldEncrypt returns true and isCacheable returns false.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.SdkConfig;
import com.torvolia.core.common.bidding.AdLoadParams;
import com.torvolia.core.common.support.UrlEncoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLoadRequest extends BaseRequest {

    private final static String TAG = "mn";

    /**
     * May be null; each accessor then returns "" or null instead, and the body carries only p and
     * p2.
     */
    private final AdLoadParams params;

    public AdLoadRequest(AdLoadParams params) {
        this.params = params;
    }

    @Override
    public final String getContent() {
        SdkConfig.getInstance();
        return SdkConfig.getAdLoadUrl();
    }

    @Override
    public final void onFailure(AdError error) {

    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final boolean isCacheable(int request) {
        return false;
    }

    @Override
    public final Object convert(Object unParsedObj) {
        return unParsedObj;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept-Encoding", "gzip");
        headerMap.put("Content-Type", "application/json;charset=utf-8");
        return headerMap;
    }

    @Override
    public final String getRequestId() {
        if (this.params != null) {
            return this.params.getName();
        } else {
            return "";
        }
    }

    @Override
    public final Context getContext() {
        if (this.params != null) {
            return this.params.getContext();
        } else {
            return null;
        }
    }

    @Override
    public final boolean shouldEncrypt() {
        return true;
    }

    @Override
    public final byte[] getBodyBytes() {
        try {
            return getBodyString().getBytes("utf-8");
        } catch (Exception e) {
            return getBodyString().getBytes();
        }
    }

    @Override
    public final String getBodyString() {
        // Both JSON strings are URL-encoded and stored as plain string values, so the outer object
        // holds encoded text under p and p2 rather than nested objects.
        String p = getBaseJson().toString();
        String p2 = getExtraJson().toString();
        Map<String, Object> parameters = new HashMap<>();
        String p1 = UrlEncoder.encode(p);
        p2 = UrlEncoder.encode(p2);
        parameters.put("p", p1);
        parameters.put("p2", p2);
        // wf is added only for a non-null items array; rule_id takes getTag as it is, and org.json
        // drops a key put with a null value.
        if (params != null) {
            JSONArray items = params.getItems();
            if (items != null) {
                parameters.put("wf", UrlEncoder.encode(items.toString()));
            }
            parameters.put("rule_id", params.getTag());
        }
        // HashMap order is unspecified, so key order in the output is not fixed; readers must look
        // keys up by name.
        Set<String> keys = parameters.keySet();
        JSONObject jsonObj = new JSONObject();
        // Any exception or OutOfMemoryError leads to a null return; in the memory case a garbage
        // collection is requested first.
        try {
            for (String key : keys) {
                jsonObj.put(key, parameters.get(key));
            }
            return jsonObj.toString();
        } catch (Exception e) {

        } catch (OutOfMemoryError error) {
            System.gc();
        }
        return null;
    }

    @Override
    public final JSONObject getBaseJson() {
        // Fields go into the superclass JSON in place; a throw from any getter is swallowed, which
        // keeps the fields put before it and leaves out the rest.
        JSONObject baseJson = super.getBaseJson();
        try {
            if (this.params != null) {
                baseJson.put("app_id", this.params.getName());
                baseJson.put("pl_id", this.params.getLabel());
                baseJson.put("t_g_id", this.params.getCount());
                baseJson.put("gro_id", this.params.getPriority());
            }
        } catch (Throwable e) {

        }
        return baseJson;
    }

    @Override
    public final String getAdSourceId() {
        if (this.params != null) {
            return this.params.getLabel();
        } else {
            return "";
        }
    }

    @Override
    public final Map<String, Object> getExtras() {
        return null;
    }
}
