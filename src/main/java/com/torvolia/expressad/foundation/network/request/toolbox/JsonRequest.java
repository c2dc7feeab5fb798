/*
 * Base for requests that carry a string body: it keeps the body and encodes it as UTF-8 for
 * sending, while subclasses supply the response parsing.
 */
package com.torvolia.expressad.foundation.network.request.toolbox;

import com.torvolia.expressad.foundation.request.Request2;
import com.torvolia.expressad.foundation.request.ResponseListener;

import java.io.UnsupportedEncodingException;

public abstract class JsonRequest<T> extends Request2<T> {
    private static final String TAG = "oo";
    private final String body;

    public JsonRequest(int method, String url, String body, ResponseListener<T> responseListener) {
        super(method, url, responseListener);
        this.body = body;
    }

    public JsonRequest(int method, String url, String body, ResponseListener<T> responseListener, boolean flag) {
        super(method, url, responseListener, flag);
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        byte[] bytes = null;

        try {
            String value = body;
            if (value == null) {
                bytes = null;
            } else {
                bytes = value.getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException e) {
        }

        return bytes;
    }
}
