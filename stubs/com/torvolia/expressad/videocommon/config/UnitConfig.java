package com.torvolia.expressad.videocommon.config;

/** Stand-in (closed ad SDK): per-load template settings of a reward unit. */
public class UnitConfig {
    private boolean used;

    public void reset() {
        used = false;
    }
}
