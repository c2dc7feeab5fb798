package com.torvolia.expressad;

/** Stand-in (closed ad SDK): debug switch of the express SDK; off in a release build. */
public final class DebugConfig {
    public static boolean DEBUG = false;

    private DebugConfig() {
    }
}
