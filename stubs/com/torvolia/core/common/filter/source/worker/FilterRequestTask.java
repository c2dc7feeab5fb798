/* Stand-in for the closed ad SDK's filter-list request (com.torvolia.core.common.filter.source.worker): the list comes from the closed service, not rebuilt; a start answers an error. */
package com.torvolia.core.common.filter.source.worker;

import android.content.Context;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.bidding.AdSourceFilterEntity;
import com.torvolia.core.common.bidding.RuleConfig;
import com.torvolia.core.common.filter.source.api.CacheHandler;

import java.util.List;

public class FilterRequestTask {
    private Listener listener;

    public interface Listener {
        void onResult(List<AdSourceFilterEntity> filters, boolean fromCache);

        void onError(boolean fromCache);
    }

    public FilterRequestTask(Context context, PlacementStrategy strategy, RuleConfig config, CacheHandler handler) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start(boolean fromCache) {
        if (listener != null) listener.onError(fromCache);
    }
}
