package com.torvolia.basead.error;

/**
 * Stand-in for the closed ad SDK's loader-facing error; the same error as AdError under the name
 * the MRAID loader uses.
 */
public class AdError2 extends AdError {
    public AdError2(String code, String message) {
        super(code, message);
    }
}
