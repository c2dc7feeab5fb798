/* Stand-in for the closed ad SDK's storage error listener (com.torvolia.core.common.cache.storage.listener). */
package com.torvolia.core.common.cache.storage.listener;

public interface ErrorListener {
    void onWarning(String message, Exception e);

    void onError(String message, Exception e);

    void onMessage(String tag, String message);
}
