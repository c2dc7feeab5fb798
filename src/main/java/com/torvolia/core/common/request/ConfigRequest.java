/*
 * Wraps a RequestConfig as a request whose content, method, headers and body all come from that
 * config, while the other BaseRequest hooks return null, false or do nothing. The header string is
 * parsed as a JSON object and flattened into string pairs. The body JSON gets an "ofl":1 field
 * unless disableOfflineFlag was called before getBodyBytes, and it is compressed when the header
 * string contains "gzip".
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.bidding.RequestConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigRequest extends BaseRequest {
    /**
     * Holds the same instance passed to the constructor, so later changes to the config show up in
     * every getter; headers and body are JSON object strings.
     */
    RequestConfig config;
    /**
     * Read on each getBodyBytes call, so clearing it only affects bodies built after that.
     */
    boolean offlineEnabled = true;

    public ConfigRequest(RequestConfig requestConfig) {
        this.config = requestConfig;
    }

    @Override
    public final String getRequestId() {
        return null;
    }

    @Override
    public final String getContent() {
        return this.config.content;
    }

    @Override
    public final String getAdSourceId() {
        return null;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final byte[] getBodyBytes() {
        // The body is gzip-compressed when the header JSON mentions gzip
        boolean z = this.config.headers != null && this.config.headers.contains("gzip");
        JSONObject jSONObject = null;
        // If the body is not valid JSON, the object stays null and an empty byte array is returned
        // without compression.
        try {
            jSONObject = new JSONObject(this.config.body);
            if (this.offlineEnabled) {
                jSONObject.put("ofl", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (z) {
            return jSONObject != null ? compress(jSONObject.toString()) : new byte[0];
        } else {
            // Uses the platform default charset.
            return jSONObject != null ? jSONObject.toString().getBytes() : new byte[0];
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        String str = this.config.headers;
        Map<String, String> hashMap = new HashMap();
        // Each value goes through optString, so {"a":1} yields "a" -> "1". A parse failure keeps
        // whatever pairs were added before it, which is often an empty map rather than null.
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                String str2 = (String) keys.next();
                hashMap.put(str2, jSONObject.optString(str2));
            }
        } catch (Exception e) {
        }
        return hashMap;
    }

    @Override
    public final int getMethod() {
        return this.config.method;
    }

    @Override
    public final boolean isCacheable(int i) {
        return false;
    }

    @Override
    public final boolean isConfigRequest() {
        return true;
    }

    @Override
    public final Object convert(Object obj) {
        return null;
    }

    @Override
    public final void onFailure(AdError adError) {
    }

    @Override
    public final void onError(AdError adError) {
    }

    public final void disableOfflineFlag() {
        this.offlineEnabled = false;
    }

    /**
     * Returns the same instance that was passed to the constructor.
     */
    public final RequestConfig getConfig() {
        return this.config;
    }
}
