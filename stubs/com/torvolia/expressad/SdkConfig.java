package com.torvolia.expressad;

/** Stand-in (closed ad SDK): build switches of the express SDK; both off in a release build. */
public final class SdkConfig {
    public static boolean DEBUG = false;
    public static boolean DISABLE_READY_SHORTCUT = false;

    private SdkConfig() {
    }
}
