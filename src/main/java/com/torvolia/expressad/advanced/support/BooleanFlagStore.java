package com.torvolia.expressad.advanced.support;

import java.util.HashMap;
import java.util.Map;

public final class BooleanFlagStore {
    private static Map<String, Boolean> flags = new HashMap();

    // Check if a flag with the given key is set
    public static boolean isSet(String key) {
        if (flags.containsKey(key)) {
            return flags.get(key);
        }
        return false;
    }

    // Remove a flag with the given key
    public static void remove(String key) {
        flags.remove(key);
    }

    // Clear all flags
    private static void clear() {
        flags.clear();
    }

    // Set a flag with the given key
    public static void set(String key) {
        flags.put(key, true);
    }
}
