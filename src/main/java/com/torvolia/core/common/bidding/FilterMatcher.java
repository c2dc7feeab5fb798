/*
 * Tests an AdOffer2 against one key chosen by the offer's order. Order 2 compares its request id
 * with stringKey, and order 3 compares its source kind with intKey.
 */
package com.torvolia.core.common.bidding;

public final class FilterMatcher {
    private String stringKey;
    private String label;
    private int intKey;

    public FilterMatcher(String stringKey, String label, int intKey) {
        this.stringKey = stringKey;
        this.label = label;
        this.intKey = intKey;
    }

    private String getStringKey() {
        return stringKey;
    }

    private int getIntKey() {
        return intKey;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean matches(AdOffer2 adOffer2) {
        // A null offer, or any order other than 2 or 3, never matches, and label plays no part in
        // matching.
        if (adOffer2 != null) {
            if (adOffer2.order == 2) {
                return adOffer2.getRequestId().equals(stringKey);
            } else if (adOffer2.order == 3) {
                return adOffer2.getSourceKind() == intKey;
            }
        }
        return false;
    }
}
