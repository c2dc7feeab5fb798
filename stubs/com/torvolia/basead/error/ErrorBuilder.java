package com.torvolia.basead.error;

/**
 * Stand-in for the closed ad SDK's error factory: build() and create() make the same error.
 */
public class ErrorBuilder {
    public static AdError2 build(String code, String message) {
        return create(code, message);
    }

    public static AdError2 create(String code, String message) {
        return new AdError2(code, message);
    }
}
