/* Stand-in for the closed ad SDK's show info of a placement (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class ShowInfo {
    public static class UnitGroupSummary {
        public final AdOffer2 offer;
        public final AdResponse response;

        public UnitGroupSummary(AdOffer2 offer, AdResponse response) {
            this.offer = offer;
            this.response = response;
        }
    }
}
