/*
 * Plain mutable holder of a report's URL, numeric code and message. Fields are public and the
 * accessors add no checks, so code is 0 and the strings are null until set.
 */
package com.bytedance.sdk.component.event.stats;

public class ReportInfo {

    public String url;

    public int code;

    public String message;


    public String getUrl() {
        return url;
    }


    public int getCode() {
        return code;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setMessage(final String message) {
        this.message = message;
    }


    public String getMessage() {
        return this.message;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
