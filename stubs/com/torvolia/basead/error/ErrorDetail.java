package com.torvolia.basead.error;

import com.torvolia.basead.handler.OfferClickContext;

/**
 * Stand-in for the closed ad SDK's report context of a preload progress event (request info and
 * extra info, both text).
 */
public class ErrorDetail extends OfferClickContext {
    public ErrorDetail(String requestInfo, String extraInfo) {
        this.requestInfo = requestInfo;
        this.extraInfo = extraInfo;
    }
}
