/* Stand-in for the closed ad SDK's per-source ad info (com.torvolia.core.common.lifecycle): a TUAdInfo built from a source. */
package com.torvolia.core.common.lifecycle;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;

public class AdSourceResult extends TUAdInfo {
    public final int status;

    AdSourceResult(String placementId, String networkName, double revenue, int status) {
        super(placementId, networkName, revenue);
        this.status = status;
    }

    public static AdSourceResult of(BaseAd ad, TUBaseAdAdapter adapter, int status) {
        return of(adapter, status);
    }

    public static AdSourceResult of(TUBaseAdAdapter adapter, int status) {
        AdOffer2 offer = adapter == null ? null : adapter.getUnitGroupInfo();
        return offer == null ? new AdSourceResult("", "", 0, status)
                : new AdSourceResult(offer.getPlacementId(), "", offer.getPrice(), status);
    }

    public static AdSourceResult create(AdSourceData source, Object extra, int status) {
        return new AdSourceResult(source.getRequestId(), source.getName(), source.getPrice(), status);
    }

    public static AdSourceResult create(AdSourceData source, Object extra) {
        return create(source, extra, 0);
    }
}
