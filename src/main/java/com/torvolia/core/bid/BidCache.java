/*
 * Keeps one process-wide store of bid responses keyed by placement id joined with a source or
 * request id, a list of blocked integer ids, and lazily created per-placement "c2s first" flags.
 * cacheBid writes the local map, and for offers of the special source kind also the shared
 * BidResponseCache. getBid reads the local map and, for special offers only, falls back to that
 * shared cache, copying any hit into the local map. removeBid drops an entry only when its token
 * matches.
 */
package com.torvolia.core.bid;

import ads.core.ParamFactory;

import android.text.TextUtils;

import com.torvolia.core.api.MediationBidManager;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdResponse;
import com.torvolia.core.common.cache.BidResponseCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BidCache {
    private static BidCache instance;
    /**
     * Created on first markC2sFirst call; keys are the placement id plus "_c2sfirstStatus" and the
     * stored value is always 1, so only presence matters.
     */
    ConcurrentHashMap<String, Integer> c2sFirstStatus;
    private MediationBidManager bidManager;
    ConcurrentHashMap<String, AdResponse> bidMap = new ConcurrentHashMap<>();
    List<Integer> excludedIds = new CopyOnWriteArrayList<>();
    private final String tag = "n";

    private BidCache() {
    }

    /**
     * Returns true both when no flag was ever set (map still null) and when this placement has no
     * entry.
     */
    private boolean isFirstStatusAbsent(String placementId) {
        return (this.c2sFirstStatus == null || this.c2sFirstStatus.get(new StringBuilder().append(placementId).append("_c2sfirstStatus").toString()) == null);
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized BidCache getInstance() {
        if (instance == null) {
            instance = new BidCache();
        }
        return instance;
    }

    private void markC2sFirst(String placementId) {
        if (this.c2sFirstStatus == null) {
            this.c2sFirstStatus = new ConcurrentHashMap<>();
        }
        this.c2sFirstStatus.put(ParamFactory.concat2(placementId, "_c2sfirstStatus"), 1);
    }

    public final void cacheBid(String placementId, AdOffer2 offer, AdResponse bid) {
        // The key is the placement id directly followed by the ad source with no separator, so
        // "p1" and source 7 give "p17".
        this.bidMap.put(ParamFactory.newBuilderWith(placementId).append(bid.adSource).toString(), bid);
        if (offer.isSourceKindSpecial()) {
            BidResponseCache.getInstance().save(placementId, bid);
        }
    }

    public final MediationBidManager getBidManager() {
        return this.bidManager;
    }

    public final boolean isIdAllowed(int idSource) {
        boolean z;
        synchronized (this.excludedIds) {
            z = !this.excludedIds.contains(Integer.valueOf(idSource));
        }
        return z;
    }

    public final AdResponse getBid(String placementId, AdOffer2 ts) {
        AdResponse localBid = this.bidMap.get(ParamFactory.newBuilderWith(placementId).append(ts.getRequestId()).toString());
        // Offers not of the special kind return the local lookup as is, even when it is null.
        if (!ts.isSourceKindSpecial() || localBid != null) {
            return localBid;
        }
        // Fall back to the shared response cache and remember a hit locally
        AdResponse tpBidResponse = BidResponseCache.getInstance().get(placementId, ts.getRequestId());
        if (tpBidResponse != null) {
            ts.toString();
            this.bidMap.put(ParamFactory.newBuilderWith(placementId).append(ts.getRequestId()).toString(), tpBidResponse);
            return tpBidResponse;
        }
        ts.toString();
        return null;
    }

    /**
     * The contains check and the add sit in one synchronized block, so two callers cannot both add
     * the same id.
     */
    public final void blockId(int idSource) {
        synchronized (this.excludedIds) {
            if (!this.excludedIds.contains(Integer.valueOf(idSource))) {
                this.excludedIds.add(Integer.valueOf(idSource));
            }
        }
    }

    public final void setBidManager(MediationBidManager bidManager2) {
        this.bidManager = bidManager2;
    }

    public final void removeBid(String placementId, AdResponse bid) {
        if (bid != null) {
            AdResponse cacheBidResponse = this.bidMap.get(ParamFactory.newBuilderWith(placementId).append(bid.adSource).toString());
            // Removes only when the cached entry carries the same token as the given bid, so a
            // newer bid stored under the same key is kept; TextUtils.equals treats two null tokens
            // as equal.
            if (cacheBidResponse != null && TextUtils.equals(bid.token, cacheBidResponse.token)) {
                ConcurrentHashMap<String, AdResponse> concurrentHashMap = this.bidMap;
                StringBuilder sb = new StringBuilder();
                sb.append(placementId).append(bid.adSource);
                concurrentHashMap.remove(sb.toString());
            }
        }
    }
}
