/*
 * A BaseUrlRequest whose only addition is the fixed URL type 51; the constructor arguments go
 * straight to the superclass.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import java.util.Map;

public final class SettingRequest extends BaseUrlRequest {

	public SettingRequest(Context context, String appId, String appKey, Map<String, String> extraMap) {

		super(context, appId, appKey, extraMap);

	}

	@Override
	public final int getUrlType() {
		return 51;
	}

}
