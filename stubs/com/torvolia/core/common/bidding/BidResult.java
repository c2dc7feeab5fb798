package com.torvolia.core.common.bidding;

/** Stand-in (closed ad SDK core): a bid's result: the creative URL to load. */
public class BidResult {
    private final String url;

    public BidResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
