/*
 * Plain mutable holder of a user agent, referer, cookie, method and an enabled flag, with no
 * behavior.
 */
package com.torvolia.expressad.foundation.request.part;

public final class RequestOptions2 {
    public String userAgent;
    public String referer;
    public String cookie;
    public String method;
    public boolean enabled;
}
