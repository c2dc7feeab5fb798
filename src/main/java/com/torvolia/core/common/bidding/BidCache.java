package com.torvolia.core.common.bidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds bids per key; takeBestBid removes and returns the highest-priced one.
 */
public final class BidCache {
    HashMap<String, List<AdResponse>> bidsByKey;

    public BidCache() {
        bidsByKey = new HashMap<>(2);
    }

    public final synchronized AdResponse takeBestBid(final String key) {
        if (bidsByKey == null) {
            return null;
        }

        AdResponse bestBid = null;

        final List<AdResponse> bids = bidsByKey.get(key);
        if (bids == null || bids.size() == 0) {
            return null;
        }

        for (final AdResponse bid : bids) {
            double price = bid.price;
            if (bestBid == null || price > bestBid.price) {
                bestBid = bid;
            }
        }
        if (bestBid != null) {
            bids.remove(bestBid);
        }

        return bestBid;
    }

    public final synchronized void addBid(final String key, final AdResponse bid) {
        List<AdResponse> bids = bidsByKey.get(key);

        // non-threadsafe list instances are ok in this class as they are locked by
        // synchronized methods.
        if (bids == null) {
            bids = new ArrayList<AdResponse>();
            bidsByKey.put(key, bids);
        }
        bids.add(bid);
    }
}
