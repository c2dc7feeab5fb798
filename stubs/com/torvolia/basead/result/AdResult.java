package com.torvolia.basead.result;

import com.torvolia.basead.handler.OfferClickContext;

/**
 * Stand-in for the closed ad SDK's result of a click action, reported with its request and extra info.
 */
public class AdResult extends OfferClickContext {
}
