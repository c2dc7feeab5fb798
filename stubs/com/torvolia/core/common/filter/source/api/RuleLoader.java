/* Stand-in for the closed ad SDK's filter rule loader type (com.torvolia.core.common.filter.source.api). */
package com.torvolia.core.common.filter.source.api;

import android.content.Context;

import com.torvolia.core.cache.PlacementStrategy;

public interface RuleLoader extends FilterModule {
    void load(Context context, PlacementStrategy strategy, LoadCallback callback);
}
