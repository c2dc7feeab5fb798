/*
 * Requests the URL given at construction and returns the response unchanged. shouldEncrypt returns
 * false, errors are ignored, and the superclass receives requestId, adSourceId and an empty map.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;

import java.util.HashMap;

public final class StaticUrlRequest extends BaseUrlRequest {

	private String url;

	private StaticUrlRequest(Context context, String url, String requestId, String adSourceId) {

		super(context, requestId, adSourceId, new HashMap<String, String>());

		this.url = url;

	}

	@Override
	public final String getContent() {
		return url;
	}

	@Override
	public final boolean shouldEncrypt() {
		return false;
	}

	@Override
	public final void onError(AdError errorReson) {

	}

	@Override
	public final Object convert(Object unParsedObj) {
		return unParsedObj;
	}

}
