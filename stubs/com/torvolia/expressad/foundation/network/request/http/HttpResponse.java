package com.torvolia.expressad.foundation.network.request.http;

import com.torvolia.expressad.foundation.request.part.Header;

import java.io.InputStream;
import java.util.List;

/** Stand-in (closed ad SDK request stack): status, headers and body stream of an HTTP response. */
public class HttpResponse {
    private final int statusCode;
    private final List<Header> headers;
    private final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final List<Header> getHeaders() {
        return headers;
    }

    public final InputStream getContent() {
        return content;
    }
}
