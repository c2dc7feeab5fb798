/*
 * Holds a tracking result code and message plus counters for attempts and pending items and an
 * expiry time. Code and message have only private setters, so outside this class they are fixed at
 * construction.
 */
package com.torvolia.core.common.bidding;

public final class TrackingState {
    private int code;
    private String message;
    private int attempts;
    private int pendingCount;
    private long expireTime;
    /**
     * Leaves expireTime at 0, unlike the two-argument constructor, which uses -1.
     */
    public TrackingState() {
    }

    /**
     * Starts with zero attempts, nothing pending, and an expireTime of -1.
     */
    public TrackingState(int code, String message) {
        this.code = code;
        this.message = message;
        attempts = 0;
        pendingCount = 0;
        expireTime = -1L;
    }

    private void setCode(int code) {
        this.code = code;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final void setPendingCount(int count) {
        this.pendingCount = count;
    }

    public final int getAttempts() {
        return attempts;
    }

    public final String getMessage() {
        return message;
    }

    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final int getPendingCount() {
        return pendingCount;
    }

    public final int getCode() {
        return code;
    }
}
