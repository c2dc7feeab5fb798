/*
 * Groups a list of string values, a header map, an integer flag and an interval in milliseconds as
 * a settable holder with no validation.
 */
package com.torvolia.core.common.bidding;

import java.util.List;
import java.util.Map;

public final class RequestConfig3 {
    private List<String> values;
    private Map<String, List<String>> headers;
    private int flag;
    /**
     * Defaults to 30 * 60 * 1000 = 1,800,000 ms until setIntervalMillis replaces it.
     */
    private long intervalMillis = 30 * 60 * 1000L; // default interval

    /**
     * Returns the value stored by setFlag, and 0 before any call.
     */
    public final int getFilterType() {
        return flag;
    }

    public final long getIntervalMillis() {
        return intervalMillis;
    }

    public final Map<String, List<String>> getHeaders() {
        return headers;
    }

    public final List<String> getValues() {
        return values;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final void setValues(List<String> values) {
        this.values = values;
    }

    public final void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

}
