/*
 * Holds the four settings a cache store is built from (an Android context, a storage name, a mode
 * and a write type) and fixes them at construction. The nested builder collects values through
 * chained setters. In build it forces mode to 0 when the name equals exc_log, ignoring case, so
 * this rule wins over any setMode call whatever the order. Unset fields keep the Java defaults:
 * null for context and name, 0 for both ints.
 */
package com.torvolia.core.common.cache;

import android.content.Context;
import android.text.TextUtils;

/**
 * Immutable configuration for a cache store instance.
 * Constructed via {@link Builder}, wrapping context, storage name, mode, and write type.
 */
public final class CacheConfig {
    private final Context context;
    private final String name;
    private final int mode;
    private final int type;

    /**
     * Private, so instances come only from Builder.build after the exc_log rule has run.
     */
    private CacheConfig(Context context, String name, int mode, int type) {
        this.context = context;
        this.name = name;
        this.mode = mode;
        this.type = type;
    }

    public final String getName() {
        return name;
    }

    public final int getMode() {
        return mode;
    }

    public final Context getContext() {
        return context;
    }

    public final int getType() {
        return type;
    }

    /** Builder for {@link CacheConfig}. */
    public static final class Builder {

        private Context context;
        private String name;
        private int mode;
        private int type;

        public final Builder setType(int type) {
            this.type = type;
            return this;
        }

        public final Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public final Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public final Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Each call builds a new config from the current builder state. The rule writes into the
         * builder's own mode, so later builds of an exc_log builder also get mode 0.
         */
        public final CacheConfig build() {
            applyExcLogRule();
            return new CacheConfig(context, name, mode, type);
        }

        /**
         * Force SharedPreferences mode for exc_log storage.
         */
        private void applyExcLogRule() {
            // A null or empty name leaves mode as set.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // Case-insensitive, so EXC_LOG or Exc_Log also get mode 0.
            if ("exc_log".equalsIgnoreCase(name)) {
                mode = 0;
            }
        }
    }
}
