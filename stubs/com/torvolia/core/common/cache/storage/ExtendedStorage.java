/* Stand-in for the closed ad SDK's key-value storage extension (com.torvolia.core.common.cache.storage). */
package com.torvolia.core.common.cache.storage;

public interface ExtendedStorage {
    double getDouble(String key, double def);
}
