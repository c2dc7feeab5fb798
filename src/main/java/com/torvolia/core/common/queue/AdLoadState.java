/*
 * Mutable record of one item's load: its offer and source, status, start time, retries and any
 * error.
 */
package com.torvolia.core.common.queue;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;

public final class AdLoadState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;

    public AdOffer2 adItem;
    public AdSourceData adMediator;
    /**
     * Starts at STATE_IDLE; only IDLE and READY are defined here.
     */
    public int status = STATE_IDLE;
    public long startTime;
    public int retryCount;
    public AdError error;
}
