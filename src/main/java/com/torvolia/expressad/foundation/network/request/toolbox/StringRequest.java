/*
 * Sends an optional string body as UTF-8 and returns the response body as text, decoded with the
 * charset named in the response headers; an unsupported charset becomes error status 8.
 */
package com.torvolia.expressad.foundation.network.request.toolbox;

import com.torvolia.expressad.foundation.request.Request2;
import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.foundation.request.ResponseListener;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.net.http.params.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request2<String> {
    private static final String TAG = "on";
    /**
     * Request payload; null means getBody returns null.
     */
    private String body;

    public StringRequest(int method, String url, String body, ResponseListener<String> listener) {
        super(method, url, listener);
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

    @Override
    public final Response2<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // No parsing beyond decoding, so any body succeeds once its charset is supported, and
            // an empty body gives an empty string.
            String text = new String(response.data, HttpHeaderParser.getCharset(response.headers));
            return Response2.success(text, response);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return Response2.error(new RequestError(8, response));
        }
    }
}
