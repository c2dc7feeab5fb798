/*
 * Describes a request whose URL is built from a template by replacing {key} placeholders with
 * parameter values. It sends an empty body and adds a User-Agent header when the ad setting's
 * cache rules allow it. When enabled, any response code that ResponseTracker accepts makes the
 * request pass its serialized headers, request key and unit id to that tracker. Errors and
 * responses are otherwise ignored, and it never retries.
 */
package com.torvolia.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.basead.ad.PreloadReporter;
import com.torvolia.core.api.AdError;
import com.torvolia.core.common.ResponseTracker;
import com.torvolia.core.common.bidding.AdSetting;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.request.BaseRequest;
import com.torvolia.core.common.support.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TemplateRequest
        extends BaseRequest {
    private static String TAG = "oo";
    AdSetting config;
    int format;
    Map<String, Object> params;
    String urlTemplate;
    /**
     * False until setEnabled(true), so by default no response code is tracked.
     */
    boolean enabled = false;

    public TemplateRequest(int format, String urlTemplate, AdSetting config, Map<String, Object> params) {
        this.format = format;
        this.urlTemplate = urlTemplate;
        this.config = config;
        this.params = params;
    }

    private void reportResult() {
        String headers;
        try {
            // If the headers cannot be serialized, an empty JSON object {} is sent instead.
            headers = new JSONObject(getHeaders()).toString();
        } catch (Throwable t) {
            headers = new JSONObject().toString();
        }
        ResponseTracker.getInstance().track(requestKey, headers, config.getUnitId());
    }

    @Override
    public final byte[] getBody() {
        return new byte[0];
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final int getMethod() {
        return 2;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getUrl() {
        Map<String, Object> map = params;
        if (map != null && !TextUtils.isEmpty(urlTemplate)) {
            try {
                // replace each {key} placeholder in the url with its parameter value
                for (Map.Entry<String, Object> next : map.entrySet()) {
                    // The result is written back into urlTemplate, so later calls find no
                    // placeholders left and return the same URL. Keys go into the regex unescaped.
                    // A non-String value throws and ends the loop, keeping the replacements
                    // already made: {id=7} with an Integer value leaves {id} in place.
                    urlTemplate = urlTemplate.replaceAll("\\{" + next.getKey() + "\\}", (String) next.getValue());
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return urlTemplate;
    }

    @Override
    public final Map<String, Object> getParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Returns null without a config. Otherwise it returns a map that is empty unless
        // checkAdType passes for this format and the agent string is non-empty.
        if (config != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            CacheSetting cacheSetting = config.getCacheSetting();
            if (cacheSetting != null) {
                if (PreloadReporter.checkAdType(format, cacheSetting)) {
                    String userAgent = DeviceInfo.getUserAgent();
                    if (!TextUtils.isEmpty(userAgent)) {
                        hashMap.put("User-Agent", userAgent);
                    }
                }
            }
            return hashMap;
        }
        return null;
    }

    @Override
    public final String getApiVersion() {
        return "";
    }

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public final void onRequestError(AdError adError) {
    }

    @Override
    public final Object parseResponse(Object obj) {
        return null;
    }

    @Override
    public final boolean shouldRetry(int i) {
        return false;
    }

    // reports the request headers when enabled and the tracker accepts this code
    @Override
    public final void onResponseCode(int i) {
        if (enabled && ResponseTracker.getInstance().shouldTrack(i)) {
            reportResult();
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
