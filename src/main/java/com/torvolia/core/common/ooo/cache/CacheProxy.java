/*
 * Handles the per-source results for one unit. It drops results when there is no config, the
 * config is disabled, or the source belongs to another unit. A failed source whose error matches a
 * keyword is reported on a worker thread. The source then gets the filter type from its network's
 * request config. It is passed to the BackoffTracker when local filtering is on, and saved to
 * SourceCacheManager on a pool thread. remove and getGroupCache go to the same cache manager, and
 * reset clears the tracker's entries.
 */
package com.torvolia.core.common.ooo.cache;

import android.text.TextUtils;

import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.bidding.GroupCache;
import com.torvolia.core.common.bidding.RequestConfig3;
import com.torvolia.core.common.bidding.RuleConfig;
import com.torvolia.core.common.bidding.RuleSource;
import com.torvolia.core.common.filter.source.FilterConst;
import com.torvolia.core.common.filter.source.api.CacheHandler;
import com.torvolia.core.common.filter.source.api.RuleProvider;
import com.torvolia.core.common.keyword.match.KeywordMatcher;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.report.EventReporter;
import com.torvolia.core.common.storage.SourceCacheManager;
import com.torvolia.core.common.task.executor.TaskManager;

import java.util.Map;

public class CacheProxy implements CacheHandler {

    private static final String TAG = "m";
    private final String unitId;
    private final RuleProvider sourceProvider;
    private final BackoffTracker tracker;
    private SourceCacheManager adCache;

    public CacheProxy(String unitId, RuleProvider sourceProvider) {
        this.unitId = unitId;
        this.sourceProvider = sourceProvider;
        this.tracker = new BackoffTracker();
        // The cache manager is fetched once; if that throws, adCache stays null and every cache
        // operation in this class does nothing.
        try {
            this.adCache = SourceCacheManager.getInstance(TaskScheduler.getInstance().getContext());
        } catch (Throwable ignored) {
        }
    }

    // Reports a failed source together with the keyword matched from its error info.
    private void postReport(final RuleSource source, RuleConfig config) {
        // Only failed sources that carry source data are reported.
        if (source == null || source.getStatus() != FilterConst.Status.FAILED) {
            return;
        }
        final AdSourceData data = source.getSourceData();
        if (data == null) {
            return;
        }
        String keyword = "";
        // Without a network config map the keyword stays empty, and nothing is reported.
        if (config != null && config.getNetworkConfigMap() != null) {
            Map<Integer, RequestConfig3> configMap = config.getNetworkConfigMap();
            keyword = KeywordMatcher.matchKeyword(source.getErrorInfo(), configMap.get(source.getNetworkId()));
        }
        final boolean isBidding = source.isBidding();
        final String finalKeyword = keyword;
        if (!TextUtils.isEmpty(finalKeyword)) {
            TaskManager.getInstance().runOnWorker(new Runnable() {
                @Override
                public void run() {
                    // The source data is updated inside the worker task, just before the report,
                    // with bid type 1 for bidding sources and 2 for others.
                    data.setBidType(isBidding ? 1 : 2);
                    data.setKeyword(finalKeyword);
                    EventReporter.getInstance(TaskScheduler.getInstance().getContext()).report(3, data);
                }
            });
        }
    }

    @Override
    public void onSourceResult(final RuleSource source) {
        RuleConfig config = sourceProvider != null ? sourceProvider.getConfig() : null;
        // The config comes from the shared provider, so results are ignored until a loader has set
        // one; the source's unit id must be non-null.
        if (config == null || config.isDisabled() || source == null || !source.getUnitId().equals(unitId)) {
            return;
        }

        // Reporting happens before the request-config lookup, so a failure is reported even when
        // its network has no request config.
        postReport(source, config);

        RequestConfig3 rc = null;
        Map<Integer, RequestConfig3> configMap = config.getNetworkConfigMap();
        if (configMap != null) {
            rc = configMap.get(source.getNetworkId());
        }
        // With no request config for the network, the source is neither tracked nor cached.
        if (rc == null) {
            source.getAdSourceId();
            source.getNetworkId();
            return;
        }

        // The filter type is set before the tracker and the cache see the source.
        source.setFilterType(rc.getFilterType());
        if (config.isLocalFilterEnabled()) {
            BackoffTracker t = tracker;
            if (t != null) {
                t.process(source, rc, config);
            }
        }
        TaskManager.getInstance().runOnPool(new Runnable() {
            @Override
            public void run() {
                // adCache is assigned only in the constructor, so both reads return the same
                // manager.
                if (getCache(CacheProxy.this) != null) {
                    getCache(CacheProxy.this).save(source);
                }
            }
        }, 13);
    }

    @Override
    public void remove(String id) {
        if (adCache != null) {
            adCache.remove(id);
        }
    }

    @Override
    public GroupCache getGroupCache(String id) {
        if (adCache != null) {
            return adCache.getGroupCache(id);
        }
        return null;
    }

    @Override
    public void reset() {
        if (tracker != null) {
            tracker.clear();
        }
    }

    public static SourceCacheManager getCache(CacheProxy cacheProxy) {
        return cacheProxy.adCache;
    }
}
