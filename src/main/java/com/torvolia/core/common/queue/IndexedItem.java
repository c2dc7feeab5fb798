/*
 * Pairs an ad offer with an integer position, both set in the constructor and read through
 * getters.
 */
package com.torvolia.core.common.queue;

import com.torvolia.core.common.bidding.AdOffer2;

public final class IndexedItem {
    AdOffer2 item;
    int index;

    public IndexedItem(AdOffer2 adOffer, int i) {
        item = adOffer;
        index = i;
    }

    public final int getIndex() {
        return index;
    }

    public final AdOffer2 getItem() {
        return item;
    }
}
