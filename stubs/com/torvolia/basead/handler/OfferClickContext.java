package com.torvolia.basead.handler;

/**
 * Stand-in for the closed ad SDK's context of a click or event report: the request info the
 * request-id and track requests are built with, and extra info.
 */
public class OfferClickContext {
    public String requestInfo;
    public Object extraInfo;
}
