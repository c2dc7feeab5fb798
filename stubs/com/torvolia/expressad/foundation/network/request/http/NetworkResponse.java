package com.torvolia.expressad.foundation.network.request.http;

import com.torvolia.expressad.foundation.request.part.Header;

import java.util.List;

/** Stand-in (closed ad SDK request stack): a finished response as the requests parse it. */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final List<Header> headers;

    public NetworkResponse(int statusCode, byte[] data, List<Header> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
