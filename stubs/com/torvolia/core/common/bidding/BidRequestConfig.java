/* Stand-in for the closed ad SDK's header-bidding request config (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.cache.PlacementStrategy;

public class BidRequestConfig {
    public StrategyLoader strategyLoader;
    public RequestContext requestContext;
    public String unitId;

    public static class StrategyLoader {
        public PlacementStrategy strategy;

        public PlacementStrategy getStrategy() {
            return strategy;
        }
    }
}
