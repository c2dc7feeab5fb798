package com.torvolia.basead.adstate;

/**
 * Stand-in for the closed ad SDK's callback a click action may be run with.
 */
public interface ActionCallback {
}
