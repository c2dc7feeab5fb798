package com.torvolia.expressad.model;

/** Stand-in (closed ad SDK): the outcome of one fetch of a click URL (status, headers read, body or error). */
public final class FetchResult {
    public int statusCode;
    public String location;
    public String referer;
    public String contentType;
    public int contentLength;
    public String contentEncoding;
    public String content;
    public String errorMessage;
    public boolean hidden;

    public boolean isHidden() {
        return hidden;
    }
}
