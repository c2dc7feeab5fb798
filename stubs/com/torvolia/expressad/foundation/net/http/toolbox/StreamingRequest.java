package com.torvolia.expressad.foundation.net.http.toolbox;

import com.torvolia.expressad.foundation.request.Request2;

/** Stand-in (closed ad SDK request stack): a request whose body is streamed in chunks by writeBody. */
public abstract class StreamingRequest<T> extends Request2<T> {
    public StreamingRequest(int method, String url, com.torvolia.expressad.foundation.request.ResponseListener<T> listener) {
        super(method, url, listener);
    }
}
