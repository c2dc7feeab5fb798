package com.torvolia.expressad.foundation.net.http.response;

import com.torvolia.expressad.foundation.request.part.Header;

import java.io.InputStream;
import java.util.List;

/** Stand-in (closed ad SDK request stack): the HttpStack's name for the one HTTP response class. */
public final class HttpResponse extends com.torvolia.expressad.foundation.network.request.http.HttpResponse {
    public HttpResponse(int statusCode, List<Header> headers) {
        super(statusCode, headers, null);
    }

    public HttpResponse(int statusCode, List<Header> headers, InputStream content) {
        super(statusCode, headers, content);
    }
}
