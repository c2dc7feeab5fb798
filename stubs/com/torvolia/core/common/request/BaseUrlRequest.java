/* Stand-in for the closed ad SDK's URL request (com.torvolia.core.common.request); see BaseRequest. */
package com.torvolia.core.common.request;

import android.content.Context;

import java.util.Map;

public class BaseUrlRequest extends BaseRequest {
    protected final Context context;
    protected final String appId;
    protected final String appKey;
    protected final Map<String, String> extraMap;

    public BaseUrlRequest(Context context, String appId, String appKey, Map<String, String> extraMap) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.extraMap = extraMap;
    }

    public int getUrlType() {
        return 0;
    }
}
