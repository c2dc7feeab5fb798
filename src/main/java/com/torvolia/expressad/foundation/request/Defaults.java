/*
 * Holds two private static helpers that each return an empty string.
 */
package com.torvolia.expressad.foundation.request;

/**
 * 默认值
 */
public final class Defaults {
    private static String emptyName() {
        return "";
    }

    private static String emptyValue() {
        return "";
    }
}
