/* Stand-in for the closed ad SDK's array helper (com.torvolia.core.common.support). */
package com.torvolia.core.common.support;

public final class ArrayUtils {
    public static String join(Object[] items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) sb.append(i == 0 ? "" : ",").append(items[i]);
        return sb.toString();
    }
}
