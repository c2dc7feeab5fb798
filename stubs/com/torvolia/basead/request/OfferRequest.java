package com.torvolia.basead.request;

/**
 * Stand-in for the closed ad SDK's offer request of a click action.
 */
public class OfferRequest {
}
