package com.torvolia.expressad.videocommon.cache2;

/** Stand-in (closed ad SDK): the primary resource index, the same lookup as ResourceStore. */
public final class ResourceIndex {
    private ResourceIndex() {
    }

    public static final class Holder {
        public static final ResourceStore instance = ResourceStore.getInstance();
    }
}
