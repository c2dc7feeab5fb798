package com.torvolia.core.basead.util;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's mini-program opener. No mini-program host app SDK is in the build,
 * so nothing opens.
 */
public class MiniProgramHelper {
    public static boolean open(OfferClickInfo offer, CacheConfig config) {
        return false;
    }
}
