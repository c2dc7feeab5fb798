package com.torvolia.basead.handler;

import com.torvolia.basead.request.OfferRequest;

/**
 * Stand-in for the closed ad SDK's store of offer requests; the ad service that fills it is not
 * rebuilt, so no request is found.
 */
public class OfferRequestManager {
    private static final OfferRequestManager INSTANCE = new OfferRequestManager();

    public static OfferRequestManager getInstance() {
        return INSTANCE;
    }

    public OfferRequest get(String offerId, String requestId) {
        return null;
    }
}
