/* Stand-in for the closed ad SDK's JSON request (com.torvolia.core.common.request); see BaseRequest. */
package com.torvolia.core.common.request;

import android.content.Context;

public class BaseJsonRequest extends BaseRequest {
    protected final Context context;
    protected final com.torvolia.core.common.bidding.BaseRequest request;
    public String customData;

    public BaseJsonRequest(Context context, com.torvolia.core.common.bidding.BaseRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
