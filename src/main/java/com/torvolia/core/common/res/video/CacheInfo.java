package com.torvolia.core.common.res.video;

/** Media cache and progress metadata. */
public final class CacheInfo {
    /** Progress metadata. */
    public int progress = 0;
    /** Mode metadata. */
    public int mode = 2;
    /** Size metadata. */
    public long size = 0;
    public int version = 0;

    /** Creates a CacheInfo. */
    public CacheInfo() {}

    /** Creates a CacheInfo. */
    public CacheInfo(int progress, int mode, long size) {
        this.progress = progress;
        this.mode = mode;
        this.size = size;
    }
}
