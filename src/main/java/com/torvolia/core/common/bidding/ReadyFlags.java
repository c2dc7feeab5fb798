/*
 * Pair of flags that counts as ready only when both are true.
 */
package com.torvolia.core.common.bidding;

public final class ReadyFlags {
    public boolean loaded;
    public boolean enabled;

    public final boolean isReady() {
        return enabled && loaded;
    }
}
