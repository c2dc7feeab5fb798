/*
 * Builds an AdMob bid request payload once, at construction, holding the unit and buyer ids plus,
 * for banners only, a width and height; toRequestJSONObject hands back that stored object.
 */
package com.torvolia.network.admob;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdSize;
import com.torvolia.core.api.TUBidRequestInfo;

import java.util.Map;

import org.json.JSONObject;

public class AdmobBidRequestInfo extends TUBidRequestInfo {
    JSONObject requestJson;

    public AdmobBidRequestInfo(Context context, String buyeruid, Map<String, Object> serviceExtras,
                               Map<String, Object> localExtras, AdFormat adFormat) {
        try {
            requestJson = new JSONObject();

            // The unit_id entry in serviceExtras is stored as its string form.
            String unit_id = serviceExtras.get("unit_id").toString();
            requestJson.put("unit_id", unit_id);
            requestJson.put("buyeruid", buyeruid);


            // Other ad formats send only the unit and buyer ids.
            if (adFormat == AdFormat.BANNER) {
                AdSize size = AdmobTUConst.getAdSize(context, localExtras, serviceExtras);
                // Fall back to the standard 320x50 banner when no usable size is configured
                int width = size != null && size.getWidth() > 0 ? size.getWidth() : 320;
                // Each side falls back on its own, so a configured 300x0 size is sent as 300 by
                // 50.
                int height = size != null && size.getHeight() > 0 ? size.getHeight() : 50;
                requestJson.put("ad_width", width);
                requestJson.put("ad_height", height);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public JSONObject toRequestJSONObject() {
        // Returns the object built in the constructor itself, so a caller's edits change it.
        return requestJson;
    }
}
