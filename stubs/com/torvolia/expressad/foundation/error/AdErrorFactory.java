package com.torvolia.expressad.foundation.error;

import com.torvolia.expressad.foundation.errors.AdError;

/** Stand-in (closed ad SDK): builds an ad error with its message. */
public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdError create(int code, String message) {
        AdError error = new AdError(code);
        error.setMessage(message);
        return error;
    }
}
