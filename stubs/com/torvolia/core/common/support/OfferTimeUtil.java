/* Stand-in for the closed ad SDK's offer time helper (com.torvolia.core.common.support): time left of the offer's bid. */
package com.torvolia.core.common.support;

import com.torvolia.core.common.bidding.AdOffer2;

public final class OfferTimeUtil {
    public static long remainingTime(AdOffer2 offer) {
        return offer.getBidTime() <= 0 ? 0 : Math.max(0, offer.getBidTime() - System.currentTimeMillis());
    }
}
