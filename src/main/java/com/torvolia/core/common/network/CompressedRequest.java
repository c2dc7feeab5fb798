/*
 * Wraps a text payload as an urgent request whose body is sent gzip-compressed. The constructor's
 * code picks the frame type byte, and an empty payload gives a zero-length body that the socket
 * sender skips.
 */
package com.torvolia.core.common.network;

import android.text.TextUtils;

public final class CompressedRequest extends Request2 {
    private final String name = "m";
    String body;
    int type = TYPE_REQUEST;

    boolean enabled; //默认true

    @Override
    public final int getPriority() {
        return PRIORITY_URGENT;
    }

    public CompressedRequest(String str, int i10) {
        this.enabled = true;
        this.body = str;
        // Code 1000 keeps TYPE_REQUEST (1) and 1001 selects TYPE_RESPONSE (2); any other code
        // leaves the field initializer's TYPE_REQUEST.
        if (i10 == 1000) {
            this.type = TYPE_REQUEST;
        } else if (i10 == 1001) {
            this.type = TYPE_RESPONSE;
        }
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final byte[] getBody() {
        if (!TextUtils.isEmpty(this.body)) {
            return gzip(this.body);
        }
        return new byte[0];
    }

    @Override
    public final void report(String str, String str2, String str3, int i10) {
    }
}
