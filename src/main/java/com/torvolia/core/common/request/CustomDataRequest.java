/*
 * Sends a custom-data payload taken from a BodyRequest. The constructor keeps the body JSON,
 * getBaseJson nests it under m_data in the superclass JSON, and the URL comes from
 * SdkConfig.getCustomDataUrl. convert casts the response to a JSONObject and adds the inherited
 * customData as sdk_custom when it is set.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.SdkConfig;
import com.torvolia.core.common.bidding.BodyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomDataRequest extends BaseJsonRequest {

    private final static String TAG = "no";

    JSONObject data;

    public CustomDataRequest(Context context, BodyRequest sendTask) {
        super(context, sendTask);
        this.data = sendTask.getBody();
    }

    @Override
    public final String getContent() {
        SdkConfig.getInstance();
        return SdkConfig.getCustomDataUrl();
    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final Object convert(Object unParsedObj) {
        try {
            JSONObject jsonObj = (JSONObject) unParsedObj;
            if (this.customData != null) {
                jsonObj.put("sdk_custom", new JSONObject(this.customData));
            }
            return jsonObj;
        } catch (Exception ex) {
            // A response that is not a JSONObject, or customData the JSONObject constructor
            // rejects, gives null instead of an exception.
            return null;
        }
    }

    @Override
    public final JSONObject getBaseJson() {
        JSONObject bodyJSONObject = super.getBaseJson();
        try {
            // A JSONException here is ignored, so the base JSON is still returned.
            bodyJSONObject.put("m_data", data);
        } catch (JSONException e) {
        }
        return bodyJSONObject;
    }
}
