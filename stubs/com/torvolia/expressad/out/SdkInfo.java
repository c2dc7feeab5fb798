package com.torvolia.expressad.out;

/** Stand-in (closed ad SDK): the express SDK's version. */
public final class SdkInfo {
    public static final String SDK_VERSION = "1.0.0";

    private SdkInfo() {
    }
}
