/* Stand-in for the closed ad SDK's filter result handler type (com.torvolia.core.common.filter.source.api). */
package com.torvolia.core.common.filter.source.api;

import com.torvolia.core.common.bidding.GroupCache;
import com.torvolia.core.common.bidding.RuleSource;

public interface CacheHandler extends FilterModule {
    void onSourceResult(RuleSource source);

    void remove(String id);

    GroupCache getGroupCache(String id);
}
