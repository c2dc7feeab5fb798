/* Stand-in for the closed ad SDK's storage error registry (com.torvolia.core.common.cache.storage). */
package com.torvolia.core.common.cache.storage;

import com.torvolia.core.common.cache.storage.listener.ErrorListener;

public final class ErrorListenerRegistry {
    static volatile Object logger;
    static volatile ErrorListener errorListener;

    public static void setLogger(Object logger) {
        ErrorListenerRegistry.logger = logger;
    }

    public static void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }
}
