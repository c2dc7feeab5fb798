/* Stand-in for the closed ad SDK's per-key lock registry (com.torvolia.core.common). */
package com.torvolia.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LockProvider {
    private static final LockProvider INSTANCE = new LockProvider();
    private final Map<String, Object> locks = new ConcurrentHashMap<>();

    public static LockProvider getInstance() {
        return INSTANCE;
    }

    public Object lockFor(String key) {
        return locks.computeIfAbsent(String.valueOf(key), k -> new Object());
    }
}
