/* Stand-in for the closed ad SDK's source-filter constants (com.torvolia.core.common.filter.source). */
package com.torvolia.core.common.filter.source;

public final class FilterConst {
    public static final class Reason {
        public static final int REQUEST_LIMIT = 1;
    }

    public static final class Status {
        public static final int SUCCESS = 1;
        public static final int FAILED = 2;
    }
}
