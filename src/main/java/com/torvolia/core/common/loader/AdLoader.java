/*
 * Runs one ad source load for a placement and reports the outcome to a LoadListener. applyConfig
 * copies the source config, firm id, reload settings and listener out of a LoadConfig. load() then
 * gets an AdSourceLoader for the placement and source id, may schedule a ReloadTask, builds an
 * AdLoadRequest with bid and price details from the AdConfig, and starts the load. The load
 * callback sends success and failure through the static dispatch methods into synchronized notify
 * methods, which cancel the pending task before calling the listener. The ReloadTask reports
 * onFinished when its interval elapses.
 */
package com.torvolia.core.common.loader;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.AdSourceLoader;
import com.torvolia.core.common.bidding.AdLoadRequest;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.bidding.BidInfo;
import com.torvolia.core.common.lifecycle.AdLoadCallback;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.task.ScheduledTask;
import com.torvolia.core.common.task.TaskExecutor;

public class AdLoader {

    private static final String LOG_TAG = "n";


    /* package */AdConfig config;
    private TUAdRequest adRequest;
    /**
     * needsLoad treats false as still needing a load.
     */
    boolean loaded;
    /* package */ Boolean ready;
    int sourceId;
    int firmId;
    /* package */ String placementId;

    /* package */ boolean autoLoad;
    /* package */ long reloadInterval;
    /* package */ ScheduledTask pendingTask;

    /* package */ LoadListener listener;
    /* package */ String uniqueKey;


    public AdLoader(String instanceId) {
        placementId = instanceId;
        uniqueKey = new StringBuilder().append(instanceId).append("_").append(hashCode()).toString();
    }

    /**
     * Static entry points that the load callback and ReloadTask use to reach the private
     * synchronized notify methods.
     */
    public static void dispatchFinished(AdLoader loader) {
        loader.notifyFinished();
    }

    public static void dispatchFailed(AdLoader loader, AdError error) {
        loader.notifyFailed(error);
    }

    public static void dispatchLoaded(AdLoader loader) {
        loader.notifyLoaded();
    }

    /**
     * Asks the executor to cancel the scheduled ReloadTask so onFinished does not follow a result;
     * does nothing when load() scheduled no task.
     */
    private void cancelPendingTask() {
        if (pendingTask != null) {
            config.toString();
            TaskExecutor.getInstance().cancel(pendingTask);
        }
    }

    /**
     * Synchronized like the other notify methods, so listener calls from the load callback and
     * from the ReloadTask do not overlap on one loader.
     */
    private synchronized void notifyLoaded() {
        cancelPendingTask();
        if (listener != null) {
            listener.onLoaded(uniqueKey, config);
        }
    }

    /**
     * Unlike success and failure, this path does not cancel the pending task, because the task
     * itself is what triggers it.
     */
    private synchronized void notifyFinished() {
        if (listener != null) {
            listener.onFinished(uniqueKey, config);
        }
    }

    /**
     * Looks up the AdSourceLoader for this placement and source id, the same lookup load()
     * performs.
     */
    private AdSourceLoader buildRequest() {
        return AdSourceLoader.getInstance(
                TaskScheduler.getInstance().getContext(),
                placementId,
                String.valueOf(sourceId)
        );
    }

    /**
     * Builds the same AdLoadRequest that load() assembles inline. Session info, firm id and ad
     * request are always set, and bidInfo stays null when no AdConfig has been applied.
     */
    private AdLoadRequest buildRequestInfo() {
        BidInfo bidInfo;
        AdLoadRequest loadRequest = new AdLoadRequest();
        loadRequest.setSessionInfo(TaskScheduler.getInstance().getSessionInfo());
        loadRequest.networkFirmId = firmId;
        loadRequest.adRequest = adRequest;
        AdConfig cfg = config;
        if (cfg != null) {
            AdSourceData bidBean = cfg.sourceData;
            PlacementStrategy strategy = cfg.strategy;
            BiddingResult bidding = cfg.bidding;
            AdLoadRequest bid = cfg.request;
            if (bid != null) {
                bidInfo = bid.bidInfo;
                if (bidInfo == null) {
                    bidInfo = new BidInfo();
                }
                bidInfo.update(bid.sourceInfo);
            } else {
                bidInfo = new BidInfo();
                // Only in this branch does mode depend on firm id 17: it is 1 when source data
                // exists and 2 otherwise. A bidding result below can still override it.
                if (firmId == 17) {
                    bidInfo.setMode(bidBean != null ? 1 : 2);
                }
            }
            bidInfo.update(cfg.extraInfo);
            if (bidBean != null) {
                // Source data sets the price first; the placement strategy is used only when
                // source data is absent, and with neither no price is set.
                bidInfo.setPrice(bidBean.getPrice(), bidBean.getPriceLevel(), bidBean.getPriceSource());
            } else if (strategy != null) {
                bidInfo.setPrice(strategy.getPrice(), strategy.getPriceLevel(), strategy.getPriceSource());
            }
            if (bidding != null) {
                bidInfo.setMode(bidding.getMode());
                bidInfo.update(bidding.getResult());
                bidInfo.update(bidding.getDetail());
            }
        } else {
            bidInfo = null;
        }
        loadRequest.bidInfo = bidInfo;
        return loadRequest;
    }

    /**
     * Cancels before notifying, the same order notifyLoaded uses.
     */
    private synchronized void notifyFailed(AdError error) {
        cancelPendingTask();
        if (listener != null) {
            listener.onFailed(uniqueKey, config, error);
        }
    }

    private void setReady(Boolean status) {
        ready = status;
    }

    private Boolean getReady() {
        return ready;
    }

    /**
     * Schedules nothing unless autoLoad is on and the interval is not -1; otherwise the ReloadTask
     * reports onFinished after reloadInterval.
     */
    private void scheduleReload() {
        if (!autoLoad) {
            return;
        }
        if (reloadInterval == -1) {
            return;
        }

        pendingTask = new ReloadTask(this);
        TaskExecutor.getInstance().schedule(pendingTask, reloadInterval, false);
    }

    /**
     * True when ready is still null or loaded is false; e.g. ready TRUE with loaded false still
     * needs a load.
     */
    public final boolean needsLoad() {
        return ready == null || !loaded;
    }

    // 加载广告
    public final void load() {

        // Expects applyConfig to have run first, because config and source id come from it.
        AdConfig cfg = config;
        if (cfg != null) {
            cfg.toString();
        }
        AdSourceLoader storeRequest = AdSourceLoader.getInstance(
                TaskScheduler.getInstance()
                        .getContext(),
                placementId,
                String.valueOf(sourceId)
        );

        // The reload task is scheduled before the request is built and sent, so the interval is
        // counted from the start of the load.
        if (autoLoad && reloadInterval != -1) {
            pendingTask = new ReloadTask(this);
            TaskExecutor.getInstance().schedule(pendingTask, reloadInterval, false);
        }

        BidInfo bidInfo;
        AdLoadRequest loadRequest
                = new AdLoadRequest();
        loadRequest.setSessionInfo(TaskScheduler.getInstance().getSessionInfo());
        loadRequest.networkFirmId = firmId;
        loadRequest.adRequest = adRequest;
        AdConfig cfg1 = config;
        if (cfg1 != null) {
            AdSourceData bidBean = cfg1.sourceData;
            PlacementStrategy strategy = cfg1.strategy;
            BiddingResult bidding = cfg1.bidding;
            AdLoadRequest bid = cfg1.request;
            // A previous request's BidInfo is reused and updated in place with that request's
            // source info; a fresh BidInfo is created only when that request had none.
            if (bid != null) {
                bidInfo = bid.bidInfo;
                if (bidInfo == null) {
                    bidInfo = new BidInfo();
                }
                bidInfo.update(bid.sourceInfo);
            } else {
                bidInfo = new BidInfo();
                if (firmId == 17) {
                    bidInfo.setMode(bidBean != null ? 1 : 2);
                }
            }
            bidInfo.update(cfg1.extraInfo);
            if (bidBean != null) {
                bidInfo.setPrice(bidBean.getPrice(), bidBean.getPriceLevel(), bidBean.getPriceSource());
            } else if (strategy != null) {
                bidInfo.setPrice(strategy.getPrice(), strategy.getPriceLevel(), strategy.getPriceSource());
            }
            if (bidding != null) {
                bidInfo.setMode(bidding.getMode());
                bidInfo.update(bidding.getResult());
                bidInfo.update(bidding.getDetail());
            }
        } else {
            bidInfo = null;
        }
        loadRequest.bidInfo = bidInfo;
        // Each result the callback forwards cancels the pending task before the listener runs.
        storeRequest.load(
                TaskScheduler.getInstance().getContext(),
                String.valueOf(sourceId),
                placementId,
                loadRequest,
                new AdLoadCallback() {
                    @Override
                    public final void onAdLoaded() {
                        AdLoader.dispatchLoaded(AdLoader.this);
                    }

                    @Override
                    public final void onAdLoadFail(AdError error) {
                        AdLoader.dispatchFailed(AdLoader.this, error);
                    }
                });
    }

    public final String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * owner must not be null, since sourceId is read from it. Reload settings copied here take
     * effect only on the next load() call.
     */
    public final void applyConfig(LoadConfig loadConfig) {
        config = loadConfig.owner;
        // The firm id comes from the LoadConfig's index field.
        firmId = loadConfig.index;
        sourceId = config.id;
        listener = loadConfig.listener;
        autoLoad = loadConfig.autoLoad;
        reloadInterval = loadConfig.reloadInterval;
        adRequest = loadConfig.request;
    }

    public final int getFirmId() {
        return firmId;
    }

    public final String getPlacementId() {
        return placementId;
    }






}
