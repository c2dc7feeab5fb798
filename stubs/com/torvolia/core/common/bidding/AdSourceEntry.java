/* Stand-in for the closed ad SDK's loaded-source entry (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUBaseAdAdapter;

public class AdSourceEntry {
    public TUBaseAdAdapter adapter;

    public TUBaseAdAdapter getAdapter() {
        return adapter;
    }
}
