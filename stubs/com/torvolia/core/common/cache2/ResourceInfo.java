package com.torvolia.core.common.cache2;

/** Stand-in (closed ad SDK core): what is known of one cached resource: its key, local path and size. */
public class ResourceInfo {
    public final String key;
    public final String path;
    public final long size;

    public ResourceInfo(String key, String path, long size) {
        this.key = key;
        this.path = path;
        this.size = size;
    }
}
