/*
 * Bundles four pieces of per-load data for one ad load: timestamps, the request, a free-form
 * extras map and the resulting ad info. The setters store the references they are given, and the
 * getters return the same objects. Every field is null until set. Code in the same package can
 * also read or write the fields directly.
 */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdRequest;

import java.util.Map;

public class AdLoadContext {
    LoadTimestamps timestamps;
    TUAdRequest request;
    Map<String, Object> extras;
    TUAdInfo adInfo;

    public final LoadTimestamps getTimestamps() {
        return timestamps;
    }

    public final TUAdInfo getAdInfo() {
        return adInfo;
    }

    public final Map<String, Object> getExtras() {
        return extras;
    }

    public final void setAdInfo(TUAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public final void setRequest(TUAdRequest request) {
        this.request = request;
    }

    public final void setTimestamps(LoadTimestamps timestamps) {
        this.timestamps = timestamps;
    }

    public final void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public final TUAdRequest getRequest() {
        return request;
    }
}
