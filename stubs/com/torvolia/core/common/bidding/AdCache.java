/* Stand-in for the closed ad SDK's top/backup offer cache of a placement (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class AdCache {
    private AdOffer2 top;
    private AdOffer2 backup;

    public AdOffer2 getTop() {
        return top;
    }

    public void setTop(AdOffer2 top) {
        this.top = top;
    }

    public AdOffer2 getBackup() {
        return backup;
    }

    public void setBackup(AdOffer2 backup) {
        this.backup = backup;
    }
}
