/* Stand-in for the closed ad SDK's log holder (com.torvolia.core.common.log.core): no SDK logger. */
package com.torvolia.core.common.log.core;

public final class Log {
    private static final Log INSTANCE = new Log();

    public static Log getInstance() {
        return INSTANCE;
    }

    public Object getLogger() {
        return null;
    }
}
