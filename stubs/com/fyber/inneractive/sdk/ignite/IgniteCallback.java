package com.fyber.inneractive.sdk.ignite;

/**
 * Stand-in for the closed Fyber SDK's ignite callback.
 */
public interface IgniteCallback {
}
