/*
 * Records why an ad source was filtered, plus an optional request-limit window. create sets the id
 * and reason, and setReqLimitIntervalTime later turns a relative interval into an absolute end
 * time using the wall clock.
 */
package com.torvolia.core.common.bidding;

public final class AdSourceFilterEntity {
    private String adSourceId;
    private int filterReason;
    private long reqLimitIntervalTime;
    private long reqLimitEndTime;

    private AdSourceFilterEntity() {
    }

    /**
     * The interval and end time stay 0 until setReqLimitIntervalTime is called.
     */
    public static AdSourceFilterEntity create(String adSourceId, int filterReason) {
        AdSourceFilterEntity entity = new AdSourceFilterEntity();
        entity.adSourceId = adSourceId;
        entity.filterReason = filterReason;
        return entity;
    }

    public final long getReqLimitIntervalTime() {
        return reqLimitIntervalTime;
    }

    /**
     * Never returns null, because a null id reads as an empty string.
     */
    public final String getAdSourceId() {
        return adSourceId == null ? "" : adSourceId;
    }

    public final long getReqLimitEndTime() {
        return reqLimitEndTime;
    }

    public final void setReqLimitIntervalTime(long requestLimitIntervalTime) {
        this.reqLimitIntervalTime = requestLimitIntervalTime;

        // Only a positive interval moves the end time: 60000 at clock 1000000 gives 1060000. A
        // zero or negative interval is still stored, but the end time keeps its earlier value.
        if (requestLimitIntervalTime > 0){
            this.reqLimitEndTime = System.currentTimeMillis() + requestLimitIntervalTime;
        }
    }

    public final int getFilterReason() {
        return filterReason;
    }

    @Override
    public final String toString() {
        return "DynWFAdSourceFilterEntity{"
                + "adSourceId='" + adSourceId + '\''
                + ", filterReason=" + filterReason
                + ", reqLimitIntervalTime=" + reqLimitIntervalTime
                + ", reqLimitEndTime=" + reqLimitEndTime
                + '}';
    }
}
