/*
 * Integer HTTP method codes, matching HurlStack's switch: 0 GET, 1 POST, 2 PUT.
 */
package com.torvolia.expressad.foundation.net.http.params;

/**
 * HTTP方法类型常量类。
 */
public final class MethodType {

    public static final int MODE_GET = 0;
    public static final int MODE_POST = 1;
    public static final int MODE_PUT = 2;

}
