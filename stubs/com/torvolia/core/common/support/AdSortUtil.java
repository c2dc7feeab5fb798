/* Stand-in for the closed ad SDK's offer ranking under the name AdSortUtil (com.torvolia.core.common.support); see OfferComparator. */
package com.torvolia.core.common.support;

import com.torvolia.core.common.bidding.AdOffer2;

public final class AdSortUtil {
    public static int compare(AdOffer2 a, AdOffer2 b) {
        return OfferComparator.compare(a, b);
    }
}
