package com.torvolia.expressad.foundation.net.http.stack;

import com.torvolia.expressad.foundation.request.Request2;
import com.torvolia.expressad.foundation.net.http.response.HttpResponse;

import java.io.IOException;

/**
 * Sends one request and returns its status, headers and, when present, a body stream.
 */
public interface HttpStack {
    /**
     * Performs an HTTP request with the given parameters.
     *
     * @param request the request to perform
     * @return the HTTP response
     */
    HttpResponse performRequest(Request2<?> request) throws IOException;
}
