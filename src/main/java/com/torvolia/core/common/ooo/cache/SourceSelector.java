/*
 * Holds the current rule config for a unit and reports whether an ad's source is filtered. It
 * checks the server-supplied filters first, then the local backoff filters when local filtering is
 * enabled. reset drops the config, so lookups return null until setConfig is called again.
 */
package com.torvolia.core.common.ooo.cache;

import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceFilterEntity;
import com.torvolia.core.common.bidding.RuleConfig;
import com.torvolia.core.common.filter.source.FilterConst;
import com.torvolia.core.common.filter.source.api.RuleProvider;

import java.util.List;

public class SourceSelector implements RuleProvider {

    private static final String TAG = "o";
    private RuleConfig config;

    // Request-limit entries only count while their limit has not expired.
    private static AdSourceFilterEntity findValid(String source, List<AdSourceFilterEntity> filterList) {
        if (filterList == null || filterList.isEmpty()) return null;
        for (AdSourceFilterEntity f : filterList) {
            // Only the first entry with a matching id is examined; the break means an expired
            // request-limit entry ends the search with null, even if a later entry has the same
            // id.
            if (source.equals(f.getAdSourceId())) {
                if (f.getFilterReason() == FilterConst.Reason.REQUEST_LIMIT) {
                    // The limit still applies at exactly its end time.
                    if (System.currentTimeMillis() <= f.getReqLimitEndTime()) {
                        return f;
                    }
                } else {
                    return f;
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void setConfig(RuleConfig config) {
        this.config = config;
    }

    @Override
    public RuleConfig getConfig() {
        return config;
    }

    @Override
    public AdSourceFilterEntity findFilter(AdOffer2 ad) {
        if (config == null || ad == null) {
            return null;
        }
        final List<AdSourceFilterEntity> list = config.getFilters();
        final List<AdSourceFilterEntity> list2 = config.getLocalFilters();
        AdSourceFilterEntity targetEntity = findValid(ad.getAdSourceId(), list);
        // Local filters are checked only when the server list has no valid entry for the source.
        if (targetEntity == null && config.isLocalFilterEnabled()) {
            targetEntity = findValid(ad.getAdSourceId(), list2);
        }
        return targetEntity;
    }

    @Override
    public void reset() {
        config = null;
    }
}
