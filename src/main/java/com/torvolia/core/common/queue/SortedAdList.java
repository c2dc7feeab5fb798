/*
 * Keeps ad offers ordered by AdSortUtil.compare and stamps each with its position via
 * setSortIndex. insertSorted also records price entries in the bid results of the new offer and
 * the one before it. Both public methods synchronize on the instance.
 */
package com.torvolia.core.common.queue;

import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdResponse;
import com.torvolia.core.common.support.AdPriceUtil;
import com.torvolia.core.common.support.AdSortUtil;

import java.util.ArrayList;
import java.util.List;

public final class SortedAdList {
    private List<AdOffer2> items = new ArrayList();

    /**
     * Copies the given list as is, without sorting it or setting sort indexes.
     */
    public SortedAdList(List<AdOffer2> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Status 2 scores 0.0; any other status uses AdPriceUtil's price.
     */
    private static double computeSortScore(AdOffer2 adOffer) {
        if (adOffer.getStatus() == 2) {
            return 0.0;
        }
        return AdPriceUtil.calculatePrice(adOffer);
    }

    /**
     * Sets each offer's sort index to its own position from i to the end, skipping nulls;
     * inserting at 1 into four offers renumbers positions 2, 3 and 4.
     */
    private static void reindexFrom(int i, List<AdOffer2> list) {
        if (list == null) {
            return;
        }
        if (i < list.size()) {
            for (; i < list.size(); i++) {
                AdOffer2 adOffer = list.get(i);
                if (adOffer != null) {
                    adOffer.setSortIndex(i);
                }
            }
        }
    }

    /**
     * A type-one new offer records the offer now after it at its price, or itself at its sort
     * score when nothing follows.
     */
    private void notifyNeighbors(AdOffer2 adOffer, int i, AdOffer2 adOffer2) {
        if (adOffer.isTypeOne()) {
            AdResponse bidResult = adOffer.getBidResult();
            if (bidResult != null) {
                if (adOffer2 != null) {
                    bidResult.addEntry(adOffer2, AdPriceUtil.calculatePrice(adOffer2));
                } else {
                    bidResult.addEntry(adOffer, computeSortScore(adOffer));
                }
            }
        }
        // At the head there is no predecessor to record the new offer.
        if (i > 0) {
            AdOffer2 adOffer3 = items.get(i - 1);
            if (adOffer3.isTypeOne()) {
                AdResponse bidResult2 = adOffer3.getBidResult();
                if (bidResult2 != null) {
                    bidResult2.addEntry(adOffer, AdPriceUtil.calculatePrice(adOffer));
                }
            }
        }
    }

    /**
     * Returns a copy taken under the lock, so later inserts don't change it, though the offers are
     * shared.
     */
    public final synchronized List<AdOffer2> getItems() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        arrayList.addAll(items);
        return arrayList;
    }

    public final synchronized void insertSorted(AdOffer2 newItem) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            newItem.setSortIndex(0);
            items.add(newItem);
            notifyNeighbors(newItem, 0, null);
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            AdOffer2 existing = items.get(i);
            // The new offer goes before the first existing one it compares lower than, so ties
            // land after existing entries.
            if (AdSortUtil.compare(newItem, existing) < 0) {
                newItem.setSortIndex(i);
                items.add(i, newItem);
                notifyNeighbors(newItem, i, existing);
                reindexFrom(i + 1, items);
                return;
            }
        }
        // Nothing sorted after it: append at the last index with no follower.
        newItem.setSortIndex(items.size());
        items.add(newItem);
        notifyNeighbors(newItem, items.size() - 1, null);
    }
}
