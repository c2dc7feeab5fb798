/* Stand-in for the closed ad SDK's request config (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class RequestConfig {
    public int method;
    public String url;
    public String headers;
    public String body;
    public String content;

    /** The text form of a request result code. */
    public static String formatCode(int code) {
        return String.valueOf(code);
    }
}
