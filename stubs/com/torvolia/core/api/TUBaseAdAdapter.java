/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api); no ad service is rebuilt. */
package com.torvolia.core.api;

import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.lifecycle.AdapterBase;

/** Adapter of one ad network; loaded by class name. The stand-in adapter is never ready. */
public abstract class TUBaseAdAdapter extends AdapterBase implements ITUBaseAdAdapter {
    protected AdOffer2 unitGroupInfo;
    protected AdSourceData trackingInfo;

    public AdOffer2 getUnitGroupInfo() {
        return unitGroupInfo;
    }

    public AdSourceData getTrackingInfo() {
        return trackingInfo;
    }

    public boolean internalIsAdReady() {
        return false;
    }

    public void internalDestory() {
    }

    public String getInternalNetworkSDKVersion() {
        return "";
    }
}
