/*
 * Holds an ordered list of ad source entries, a primary entry and a filled flag. The getters read
 * these without ever throwing when the list is null or empty: first and last return null and the
 * count returns 0. The fields are protected and have no setters here, so they must be filled from
 * within the same package.
 */
package com.torvolia.core.common.bidding;

import java.util.ArrayList;
import java.util.List;

public final class AdSourceGroup {
    protected AdSourceEntry primarySource;
    protected boolean isFilled;
    protected List<AdSourceEntry> groups;
    public final AdSourceEntry getLast() {
        return (groups != null && groups.size() > 0) ? groups.get(groups.size() - 1) : null;
    }

    public final boolean isFilled() {
        return isFilled;
    }

    public final AdSourceEntry getFirst() {
        return (groups != null && groups.size() > 0) ? groups.get(0) : null;
    }

    public final int getSourceCount() {
        return groups != null ? groups.size() : 0;
    }

    /**
     * Builds one summary per entry, in list order, from the unit group info of each entry's
     * adapter and that info's bid result. It returns null rather than an empty list when there are
     * no entries. Each entry must have an adapter whose unit group info is non-null, or a
     * NullPointerException is thrown.
     */
    public final List<ShowInfo.UnitGroupSummary> toUnitGroupSummaries() {
        List<AdSourceEntry> entries = groups;
        if (entries == null || entries.size() == 0) {
            return null;
        }

        List<ShowInfo.UnitGroupSummary> result = new ArrayList<>();
        for (AdSourceEntry entry : groups) {
            final AdOffer2 unitGroupInfo = entry.getAdapter().getUnitGroupInfo();
            final ShowInfo.UnitGroupSummary summary = new ShowInfo.UnitGroupSummary(unitGroupInfo, unitGroupInfo.getBidResult());
            result.add(summary);
        }
        return result;
    }

    public final AdSourceEntry getPrimary() {
        return primarySource;
    }
}
