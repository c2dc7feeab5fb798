package com.torvolia.basead.render.api;

/** Stand-in (closed ad SDK): an ad object an adapter shows. */
public interface AdObject {
    boolean isReady();
}
