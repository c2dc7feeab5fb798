/* Stand-in for the closed ad SDK's filter module type (com.torvolia.core.common.filter.source.api). */
package com.torvolia.core.common.filter.source.api;

public interface FilterModule {
    void reset();
}
