/*
 * Decodes the response body with the charset from the response headers and parses it as a JSON
 * array; an unsupported charset or invalid JSON becomes error status 8.
 */
package com.torvolia.expressad.foundation.network.request.toolbox;

import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.foundation.request.ResponseListener;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.net.http.params.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends JsonRequest<JSONArray> {
    private static final String TAG = "n";

    public JsonArrayRequest(int method, String url, String body, ResponseListener<JSONArray> listener) {
        super(method, url, body, listener);
    }

    @Override
    public final Response2<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // new String throws UnsupportedEncodingException when the header-derived charset name
            // is not supported.
            String json = new String(response.data, HttpHeaderParser.getCharset(response.headers));
            // A body that is not a JSON array throws JSONException, so "{}" or an empty body fails
            // here with status 8.
            JSONArray array = new JSONArray(json);
            return Response2.success(array, response);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return Response2.error(new RequestError(8, response));
        } catch (JSONException e) {
            e.getMessage();
            return Response2.error(new RequestError(8, response));
        }
    }
}
