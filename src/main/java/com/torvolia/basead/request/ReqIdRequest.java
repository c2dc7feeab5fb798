/*
 * Describes a request to a URL made by filling every {req_id} placeholder in a template with a
 * request id. It sends an empty body and, only when asked, the device User-Agent header. Errors
 * and responses are ignored, and it never retries.
 */
package com.torvolia.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.request.BaseRequest;
import com.torvolia.core.common.support.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public final class ReqIdRequest
        extends BaseRequest {
    String url;
    boolean useUserAgent;

    public ReqIdRequest(String urlTemplate, String reqId, boolean useUserAgent) {
        this.useUserAgent = useUserAgent;
        // A null reqId fills the placeholder with an empty string. reqId is used as a regex
        // replacement string, so a $ or backslash in it is read as a group reference or escape.
        this.url = (urlTemplate.replaceAll("\\{req_id\\}", reqId != null ? reqId : ""));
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
        return url;
    }

    @Override
    public final Map<String, Object> getParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Returns null when the user agent is not wanted, and an empty map when the agent string
        // is empty.
        if (useUserAgent) {
            HashMap<String, String> map = new HashMap<>();
            String userAgent = DeviceInfo.getUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                map.put("User-Agent", userAgent);
            }
            return map;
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
}
