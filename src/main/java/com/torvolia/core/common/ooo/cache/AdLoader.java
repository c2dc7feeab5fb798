/*
 * Loads the filter rules for one unit. It takes the rule config from the placement strategy and
 * skips the load when that config is missing, disabled or still rate-limited since the last load.
 * Otherwise it publishes the config to the shared provider and runs a FilterRequestTask on a pool
 * thread, which writes the fetched filter list back into that same config. The caller's callback
 * is called at once when ads are not limited; otherwise it is called when the task reports with
 * its flag set.
 */
package com.torvolia.core.common.ooo.cache;

import android.content.Context;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.bidding.AdSourceFilterEntity;
import com.torvolia.core.common.bidding.RuleConfig;
import com.torvolia.core.common.filter.source.api.CacheHandler;
import com.torvolia.core.common.filter.source.api.LoadCallback;
import com.torvolia.core.common.filter.source.api.RuleLoader;
import com.torvolia.core.common.filter.source.api.RuleProvider;
import com.torvolia.core.common.filter.source.worker.FilterRequestTask;
import com.torvolia.core.common.task.executor.TaskManager;

import java.util.List;

public class AdLoader implements RuleLoader {

    private static final String TAG = "oo";
    private final String unitId;
    private final RuleProvider sourceProvider;
    private final CacheHandler adProxy;
    private long lastLoadTime;
    private boolean loading;

    public AdLoader(String unitId, RuleProvider sourceProvider, CacheHandler adProxy) {
        this.unitId = unitId;
        this.sourceProvider = sourceProvider;
        this.adProxy = adProxy;
    }

    /**
     * Builds a worker whose results land in finalConfig, the same object already handed to the
     * provider, so findFilter sees the new list once it is set.
     */
    private FilterRequestTask newWorker(Context context, PlacementStrategy pb, final LoadCallback callback, RuleConfig finalConfig) {
        FilterRequestTask worker = new FilterRequestTask(context, pb, finalConfig, adProxy);
        worker.setListener(new FilterRequestTask.Listener() {
            @Override
            public void onResult(List<AdSourceFilterEntity> list, boolean z) {
                // The list is stored whatever the flag is; the flag only decides whether the
                // callback fires.
                finalConfig.setFilters(list);
                if (callback != null && z) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(boolean z) {
                // An error leaves the config's filters unchanged.
                if (callback != null && z) {
                    callback.onComplete();
                }
            }
        });
        return worker;
    }

    @Override
    public void load(final Context context, final PlacementStrategy pb, final LoadCallback callback) {
        if (pb == null) {
            callback.onComplete();
            return;
        }

        final RuleConfig finalConfig = pb.getRuleConfig();
        // A missing config counts as disabled; isLimited is checked against lastLoadTime, which is
        // 0 before the first load and after reset.
        boolean disabled = finalConfig == null || finalConfig.isDisabled();
        boolean isLimited = finalConfig != null && finalConfig.isLimited(lastLoadTime);

        if (disabled || isLimited) {
            // Only a switch to disabled after a load has started triggers release; release resets
            // every module under this unit id, including this loader.
            if (disabled && loading) {
                loading = false;
                ModuleRegistry.release(unitId);
            }
            callback.onComplete();
        } else {
            loading = true;
            // The timestamp is taken before the task runs, so the next isLimited check measures
            // from the start of this load.
            lastLoadTime = System.currentTimeMillis();
            if (sourceProvider != null) {
                sourceProvider.setConfig(finalConfig);
            }

            final boolean limitAds = finalConfig.isLimitAds();
            // Without limiting, the caller continues right away and the request runs in the background.
            if (!limitAds) {
                callback.onComplete();
            }

            TaskManager.getInstance().runOnPool(new Runnable() {
                @Override
                public void run() {
                    // limitAds tells the worker whether the caller is still waiting on it.
                    newWorker(context, pb, callback, finalConfig).start(limitAds);
                }
            }, 13);
        }
    }

    @Override
    public void reset() {
        loading = false;
        lastLoadTime = 0;
    }
}
