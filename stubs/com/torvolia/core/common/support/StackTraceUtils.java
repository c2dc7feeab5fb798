/* Stand-in for the closed ad SDK's stack trace helper (com.torvolia.core.common.support). */
package com.torvolia.core.common.support;

public final class StackTraceUtils {
    public static String stackTraceToString(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : trace) sb.append(e).append('\n');
        return sb.toString();
    }
}
