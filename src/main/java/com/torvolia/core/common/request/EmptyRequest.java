/*
 * Request with fixed content and no body, headers, id or context. Its convert hands the response
 * back untouched, and it reports itself as retryable.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;

import java.util.Map;

public final class EmptyRequest extends BaseRequest {
    /**
     * Returned as is by getContent, which gives null if the constructor got null.
     */
    String content;

    public EmptyRequest(String str) {
        this.content = str;
    }

    @Override
    public final String getRequestId() {
        return null;
    }

    @Override
    public final String getContent() {
        return this.content;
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
        // A non-null, zero-length body.
        return new byte[0];
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final int getMethod() {
        // Fixed method code, unlike ConfigRequest, which takes it from its config.
        return 2;
    }

    @Override
    public final boolean isCacheable(int i) {
        return false;
    }

    @Override
    public final boolean isRetryable() {
        return true;
    }

    @Override
    public final Object convert(Object obj) {
        // Identity conversion: the caller gets back exactly the object it passed in, including
        // null.
        return obj;
    }

    @Override
    public final void onFailure(AdError adError) {
    }

    @Override
    public final void onError(AdError adError) {
    }
}
