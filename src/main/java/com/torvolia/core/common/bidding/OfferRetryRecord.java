/*
 * Mutable record of a notice URL's delivery retries: status, count, expiry, first failure time and
 * id. describe renders them as text, labelling retryCount as currentRetryCount.
 */
package com.torvolia.core.common.bidding;

public final class OfferRetryRecord {
    public int status;
    public String extra;
    public String noticeUrl;
    public int retryCount;
    public long offerExpireTime;
    public long firstFailTime;
    public String offerId;

    public final String describe() {
        return "noticeUrl: " + noticeUrl +
               ", currentRetryCount: " + retryCount +
               ", offerOutdateTime: " + offerExpireTime +
               ", firstFailTime: " + firstFailTime +
               ", id: " + offerId;
    }
}
