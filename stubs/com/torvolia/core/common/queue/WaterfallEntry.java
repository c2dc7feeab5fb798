/* Stand-in for the closed ad SDK's waterfall ranking entry (com.torvolia.core.common.queue). */
package com.torvolia.core.common.queue;

import com.torvolia.core.common.bidding.AdOffer2;

public class WaterfallEntry {
    public AdOffer2 offer;
    public boolean handled;
}
