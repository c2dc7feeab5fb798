/*
 * Builds a request with no body whose URL carries the current time and a signature of it.
 * getContent picks the base URL from ApiEndpoints according to SdkConfig.isCnRegion, then appends
 * the t and sign query parameters. getPair tags the request with eu_traffic, shouldEncrypt returns
 * true, and the other accessors return null.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.SdkConfig;
import com.torvolia.core.common.lifecycle.constants.ApiEndpoints;
import com.torvolia.core.common.net.model.StringPair;
import com.torvolia.core.common.support.CacheKeyUtil;

import java.util.Map;

import org.json.JSONObject;

public final class EuTrafficRequest extends BaseRequest {

    @Override
    public final void onFailure(AdError error) {
    }

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public final byte[] getBodyBytes() {
        return new byte[0];
    }

    @Override
    public final String getContent() {
        // One millisecond reading is both sent as t and hashed into sign, so the pair always
        // matches, and each call builds a new URL. A time string "123" yields ?t=123&sign=
        // followed by CacheKeyUtil.hash("123").
        String time = String.valueOf(System.currentTimeMillis());
        String sign = CacheKeyUtil.hash(time);
        StringBuilder sb = new StringBuilder();
        SdkConfig.getInstance();
        if (SdkConfig.isCnRegion()) {
            sb.append(ApiEndpoints.STATE_URL_CN);
        } else {
            sb.append(ApiEndpoints.STATE_URL);
        }
        sb.append("?t=");
        sb.append(time);
        sb.append("&sign=");
        sb.append(sign);
        return sb.toString();
    }

    @Override
    public final Object convert(Object unParsedObj) {
        try {
            // A response that is not a JSONObject throws ClassCastException, which is caught so
            // null is returned; a null response passes through as null.
            return (JSONObject) unParsedObj;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final boolean isCacheable(int request) {
        return false;
    }

    @Override
    public final String getRequestId() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final StringPair getPair() {
        return StringPair.of("eu_traffic");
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
    public final int getMethod() {
        return 2;
    }

    @Override
    public final boolean shouldEncrypt() {
        return true;
    }
}
