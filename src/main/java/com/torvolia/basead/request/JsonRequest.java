/*
 * Builds an ad request whose body is a JSON object parsed from a raw JSON string and merged with
 * extra parameters, and sends it to the API URL from SdkConfig with gzip and JSON content headers.
 * getUrl both returns the URL and rebuilds jsonBody, so it must run before getBody or setScenario,
 * which read jsonBody and would otherwise find it null. On a failed request, onRequestError logs
 * the headers, body and URL through RequestLogManager and reports the platform's error code and
 * message through EventReporter; no response is parsed and no retry is made.
 */
package com.torvolia.basead.request;

import android.content.Context;
import android.text.TextUtils;


import com.torvolia.basead.ad.PreloadReporter;
import com.torvolia.core.api.AdError;
import com.torvolia.core.common.RequestLogManager;
import com.torvolia.core.common.SdkConfig;
import com.torvolia.core.common.bidding.AdSetting;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.RequestConfig;
import com.torvolia.core.common.request.BaseRequest;
import com.torvolia.core.common.support.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonRequest
        extends BaseRequest {
    /**
     * Holds the API URL last returned by getUrl, despite its name; onRequestError passes it to
     * EventReporter.
     */
    String bodyText;
    /**
     * Null until getUrl parses a non-empty rawJson, and it stays null if rawJson is empty.
     */
    JSONObject jsonBody;
    AdSetting config;
    Map<String, Object> extraParams;
    int format;
    String rawJson;

    public JsonRequest(int format, AdSetting config, String rawJson, Map<String, Object> extraParams) {
        this.format = format;
        this.config = config;
        this.extraParams = extraParams;
        this.rawJson = rawJson;
    }

    @Override
    public final byte[] getBody() {
        // Throws a NullPointerException if getUrl has not yet built jsonBody.
        return compress(jsonBody.toString());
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
        return 1;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getUrl() {
        try {
            // Each call replaces jsonBody with a fresh parse, so a scenario set earlier is lost.
            // Extra params overwrite same-named keys from rawJson: rawJson {"a":1} with
            // extraParams {a=2} gives {"a":2}.
            if (!TextUtils.isEmpty(rawJson)) {
                jsonBody = new JSONObject(rawJson);
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    String key = entry.getKey();
                    jsonBody.put(key, entry.getValue());
                }
            }

        } catch (Exception e) {
            // A malformed rawJson or a null extraParams is only printed, and the URL is still
            // returned.
            e.printStackTrace();
        }

        bodyText = SdkConfig.getInstance().getApiUrl();
        return bodyText;
    }

    @Override
    public final Map<String, Object> getParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = new HashMap();
        map.put("Content-Encoding", "gzip");
        map.put("Content-Type", "application/json;charset=utf-8");
        if (config != null) {
            CacheSetting cacheSetting = config.getCacheSetting();
            // User-Agent is added only when the cache setting passes PreloadReporter.checkAdType
            // for this format and the agent string is non-empty.
            if (cacheSetting != null && PreloadReporter.checkAdType(format, cacheSetting)) {
                String userAgent = DeviceInfo.getUserAgent();
                if (!TextUtils.isEmpty(userAgent)) {
                    map.put("User-Agent", userAgent);
                }
            }
        }
        return map;
    }

    public final void setScenario(String scenario) {
        try {
            if (!TextUtils.isEmpty(scenario)) {

                jsonBody.put("scenario", scenario);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public final void onRequestError(AdError adError) {
        JSONObject jsonObject;

        jsonObject = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                for (String key : headers.keySet()) {
                    jsonObject.put(key, headers.get(key));
                }
            } catch (Exception e) {
            }
        }

        String headersText = jsonObject.toString();
        JSONObject body = jsonBody;
        // The body is captured before getUrl below rebuilds jsonBody, so it still holds any
        // scenario that was set.
        String bodyJson = body != null ? body.toString() : "";

        String url = getUrl();
        String code = RequestConfig.formatCode(1000);
        RequestLogManager.getInstance().logFailedRequest(1, url, headersText, bodyJson, code);
        com.torvolia.core.common.track.EventReporter.reportRequestError("tk", adError.getPlatformCode(), adError.getPlatformMSG(), bodyText, "", "1", "", null);
    }

    @Override
    public final Object parseResponse(Object obj) {
        return null;
    }

    @Override
    public final boolean shouldRetry(int i) {
        return false;
    }
}
