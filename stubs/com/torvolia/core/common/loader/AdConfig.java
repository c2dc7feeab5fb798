/* Stand-in for the closed ad SDK's ad-source load config (com.torvolia.core.common.loader). */
package com.torvolia.core.common.loader;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.bidding.AdLoadRequest;
import com.torvolia.core.common.bidding.AdSourceData;

public class AdConfig {
    public int id;
    public AdSourceData sourceData;
    public PlacementStrategy strategy;
    public BiddingResult bidding;
    public AdLoadRequest request;
    public Object extraInfo;
}
