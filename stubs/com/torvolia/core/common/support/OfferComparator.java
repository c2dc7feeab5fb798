/*
 * Stand-in for the closed ad SDK's offer ranking (com.torvolia.core.common.support): the higher sort
 * price ranks first (negative result); null ranks last.
 */
package com.torvolia.core.common.support;

import com.torvolia.core.common.bidding.AdOffer2;

public final class OfferComparator {
    public static int compare(AdOffer2 a, AdOffer2 b) {
        if (a == null || b == null) return a == b ? 0 : (a == null ? 1 : -1);
        return Double.compare(AdPriceUtil.getSortPrice(b), AdPriceUtil.getSortPrice(a));
    }
}
