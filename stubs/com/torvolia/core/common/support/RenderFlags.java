package com.torvolia.core.common.support;

/**
 * Stand-in for the closed ad SDK's render flags: whether a render is in progress.
 */
public class RenderFlags {
    private static volatile boolean rendering;

    public static void set(boolean value) {
        rendering = value;
    }
}
