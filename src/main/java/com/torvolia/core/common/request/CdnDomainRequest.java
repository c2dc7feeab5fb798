/*
 * Describes a request with no body for the CDN domain, using the URL from
 * SdkConfig.getCdnDomainUrl and an empty byte array as the body. Headers, request id, context, ad
 * source id and extras are all null, and getPair tags the request with the key get_cdn_domain. The
 * failure and error callbacks do nothing.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.SdkConfig;
import com.torvolia.core.common.net.model.StringPair;

import java.util.Map;

public final class CdnDomainRequest extends BaseRequest {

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
        SdkConfig.getInstance();
        return SdkConfig.getCdnDomainUrl();
    }

    @Override
    public final Object convert(Object unParsedObj) {
        // The response is handed on as its toString() text, whatever type it arrived as.
        return unParsedObj.toString();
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
    public final int getMethod() {
        return 0;
    }

    @Override
    public final StringPair getPair() {
        return StringPair.of("get_cdn_domain");
    }

    @Override
    public final String getAdSourceId() {
        return null;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return null;
    }
}
