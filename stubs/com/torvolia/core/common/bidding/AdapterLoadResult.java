/* Stand-in for the closed ad SDK's adapter load result (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUBaseAdAdapter;

public class AdapterLoadResult {
    public final TUBaseAdAdapter adapter;
    public final Throwable error;

    public AdapterLoadResult(TUBaseAdAdapter adapter) {
        this.adapter = adapter;
        this.error = null;
    }

    public AdapterLoadResult(Throwable error) {
        this.adapter = null;
        this.error = error;
    }
}
