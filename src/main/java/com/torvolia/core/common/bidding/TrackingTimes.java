/*
 * Records one status code and the time of each stage of an ad's life: request, response, load
 * start and end, show, click, close and reward. Every field is a plain value with a matching
 * getter and setter. Nothing is checked, ordered or derived, so each value stays 0 until set, and
 * a later stage can be stored before an earlier one. The class is final, and no method is
 * synchronized.
 */
package com.torvolia.core.common.bidding;

public final class TrackingTimes {
    private long requestTime;

    private long responseTime;

    /**
     * Kept as a plain int with no range check, so any code the caller passes, including 0 or a
     * negative value, is stored as given.
     */
    private int statusCode;

    private long loadStartTime;

    private long loadEndTime;

    private long showTime;

    private long clickTime;

    private long closeTime;

    private long rewardTime;

    public final long getRequestTime() {
        return requestTime;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final long getResponseTime() {
        return responseTime;
    }

    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final long getLoadStartTime() {
        return loadStartTime;
    }

    public final void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public final long getLoadEndTime() {
        return loadEndTime;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public final long getShowTime() {
        return showTime;
    }

    public final void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public final long getClickTime() {
        return clickTime;
    }

    public final void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public final long getCloseTime() {
        return closeTime;
    }

    public final void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public final long getRewardTime() {
        return rewardTime;
    }

    public final void setRewardTime(long rewardTime) {
        this.rewardTime = rewardTime;
    }
}
