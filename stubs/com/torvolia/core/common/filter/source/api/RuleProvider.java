/* Stand-in for the closed ad SDK's filter rule provider type (com.torvolia.core.common.filter.source.api). */
package com.torvolia.core.common.filter.source.api;

import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceFilterEntity;
import com.torvolia.core.common.bidding.RuleConfig;

public interface RuleProvider extends FilterModule {
    void setConfig(RuleConfig config);

    RuleConfig getConfig();

    AdSourceFilterEntity findFilter(AdOffer2 ad);
}
