/*
 * Plain data holder for one ad slot: its id and title, primary and fallback caches, bidding flag,
 * settings, price and sort order, plus several lists of offers grouped by stage.
 */
package com.torvolia.core.common.queue;

import com.torvolia.core.common.bidding.AdSettings;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdCache;
import com.torvolia.core.common.bidding.RequestConfig2;
import com.torvolia.core.common.bidding.ShowInfo;

import java.util.List;

public final class AdSlotInfo {
    public String adId;
    public String title;
    public AdCache primaryAdapter;
    public AdCache fallbackAdapter;
    public boolean bidding;
    public AdSettings adSettings;

    public double bidPrice;
    public int sortOrder;
    public ShowInfo pricing;
    public RequestConfig2 adRequest;
    /**
     * Keeps offers ordered and stamped with their positions by insertSorted; the plain lists below
     * carry no such ordering.
     */
    public SortedAdList sortedList;
    public List<AdOffer2> sourceItems;
    public List<AdOffer2> readyItems;
    public List<AdOffer2> loadedItems;
    public List<AdOffer2> fallbackItems;
    public List<AdOffer2> adapterItems;
}
