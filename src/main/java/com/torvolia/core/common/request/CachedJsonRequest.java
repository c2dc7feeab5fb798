/*
 * Sends a request whose method, URL and headers come from the given RequestConfig, with an empty
 * body and no params. It does not wait for an answer: the response parses to null, errors are
 * ignored, and only a 2xx status counts as success.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.bidding.RequestConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class CachedJsonRequest extends BaseRequest {
	RequestConfig config;

	public CachedJsonRequest(RequestConfig config) {
		this.config = config;
	}

	@Override
	public final int getRequestMethod() {
		return this.config.method;
	}

	@Override
	public final String getUrl() {
		return this.config.url;
	}

	@Override
	public final boolean isFireAndForget() {
		return true;
	}

	@Override
    public final byte[] getBody() {
		return new byte[0];
	}

	@Override
    public final Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<>();
		String val = config.headers;
		// Headers are stored as a JSON object string; malformed JSON yields no headers.
		try {
			JSONObject valJson = new JSONObject(val);
			// Each value is read with optString, so numbers or booleans in the JSON become their
			// string form. A null header string throws, so it also yields an empty map.
			for (Iterator<String> iterator = valJson.keys(); iterator.hasNext();) {
				String key = iterator.next();
				headers.put(key, valJson.optString(key));
			}
		} catch (Exception exception) {

		}
		return headers;
	}

	@Override
    public final  Map<String, Object> getParams() {
		return null;
	}

	@Override
    public final Object parseResponse(Object response) {
		return null;
	}

	@Override
    public final boolean isSuccessStatus(int statusCode) {
		// The range is half-open, so for example 204 passes while 199 and 300 fail.
		if (statusCode >= 200 && statusCode < 300) {
            return true;
        } else {
            return false;
        }
	}

	@Override
    public final void onRequestError(AdError error) {
	}

	@Override
    public final Context getContext() {
		return null;
	}

	@Override
    public final String getAppId() {
		return null;
	}

	@Override
    public final String getAppKey() {
		return null;
	}

	@Override
    public final void reportError(AdError error) {
		return;
	}
}
