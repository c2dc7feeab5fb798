/*
 * Stand-in for the closed video engine's error value (com.ss.ttvideoengine.utils.Error):
 * the fields and constructor its callers use.
 */
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public String description;

    public Error(String domain, int code) {
        this(domain, code, domain);
    }

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{domain=" + domain + ", code=" + code + ", description=" + description + "}";
    }
}
