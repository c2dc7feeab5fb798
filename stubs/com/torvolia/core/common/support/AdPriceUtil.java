/* Stand-in for the closed ad SDK's price helper (com.torvolia.core.common.support): prices and rank order of offers. */
package com.torvolia.core.common.support;

import com.torvolia.core.common.bidding.AdOffer2;

import java.util.List;

public final class AdPriceUtil {
    public static double getPrice(AdOffer2 offer) {
        return offer == null ? 0 : offer.getPrice();
    }

    public static double getSortPrice(AdOffer2 offer) {
        if (offer == null) return 0;
        return offer.getSortPrice() > 0 ? offer.getSortPrice() : getPrice(offer);
    }

    public static double calculatePrice(AdOffer2 offer) {
        return getPrice(offer);
    }

    /** Inserts the offer after every offer that ranks ahead of or equal to it. */
    public static void insertSorted(List<AdOffer2> list, AdOffer2 offer) {
        int i = 0;
        while (i < list.size() && OfferComparator.compare(list.get(i), offer) <= 0) i++;
        list.add(i, offer);
    }
}
