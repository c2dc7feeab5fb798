/*
 * Stand-in for the closed ad SDK's notice sender (com.torvolia.core.bid.notice): win/loss notices,
 * tracking and cache reports go to the closed ad service, which is not rebuilt; they are dropped.
 */
package com.torvolia.core.bid.notice;

import com.torvolia.core.common.bidding.AdCacheInfo;
import com.torvolia.core.common.bidding.AdOffer;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdResponse;
import com.torvolia.core.common.bidding.BidAdInfo;

public final class NetworkSender {
    public static void send(AdOffer offer) {
    }

    public static void send(AdResponse response, AdOffer2 offer, int type) {
    }

    public static void send(AdResponse response, BidAdInfo info, boolean callback, int type) {
    }

    public static void report(AdCacheInfo info, boolean shown, int type) {
    }
}
