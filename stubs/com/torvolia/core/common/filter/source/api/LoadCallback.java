/* Stand-in for the closed ad SDK's filter load callback (com.torvolia.core.common.filter.source.api). */
package com.torvolia.core.common.filter.source.api;

public interface LoadCallback {
    void onComplete();
}
