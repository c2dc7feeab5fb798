/* Stand-in for the Facebook SDK's graph request error (facebook-core): its code (b), type (d) and message (b()). */
package com.facebook;

public final class FacebookRequestError {
    public final int b;
    public final String d;
    private final String message;

    public FacebookRequestError(int code, String type, String message) {
        this.b = code;
        this.d = type;
        this.message = message;
    }

    public String b() {
        return message;
    }
}
