/* Stand-in for the closed ad SDK's request-data helper (com.torvolia.core.common.support): tracking data for the closed service, left as given. */
package com.torvolia.core.common.support;

import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;

public final class AdRequestHelper {
    public static void fill(AdSourceData data, AdOffer2 offer, int type, boolean bidding) {
    }

    public static void fillAdSourceData(AdSourceData data, Object info, int type, boolean bidding) {
    }

    public static void prepare(AdSourceData data) {
    }
}
