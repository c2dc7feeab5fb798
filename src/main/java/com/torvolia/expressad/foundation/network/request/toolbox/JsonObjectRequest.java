/*
 * Decodes the response body with the charset from the response headers and parses it as a JSON
 * object, returning an empty object for status 204; a charset or parse failure becomes error
 * status 8.
 */
package com.torvolia.expressad.foundation.network.request.toolbox;

import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.foundation.request.ResponseListener;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.net.http.params.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    private static final String TAG = "o0";

    public JsonObjectRequest(int method, String url, String body, ResponseListener<JSONObject> listener) {
        super(method, url, body, listener);
    }

    /**
     * Forwards the extra flag through JsonRequest to Request2.
     */
    private JsonObjectRequest(int method, String url, String body, ResponseListener<JSONObject> listener, boolean flag) {
        super(method, url, body, listener, flag);
    }

    @Override
    public final Response2<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded before the 204 check, so an unsupported charset fails with
            // status 8 even for an empty response.
            String json = new String(response.data, HttpHeaderParser.getCharset(response.headers));
            int statusCode = response.statusCode;
            // 204 No Content yields an empty object
            return statusCode == 204 ? Response2.success(new JSONObject(), response) : Response2.success(new JSONObject(json), response);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return Response2.error(new RequestError(8, response));
        } catch (JSONException e) {
            e.getMessage();
            return Response2.error(new RequestError(8, response));
        }
    }
}
