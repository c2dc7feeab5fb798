package com.torvolia.basead.render.api;

/** Stand-in (closed ad SDK): told when an ad object has been created. */
public interface AdLoadCallback {
    void onLoaded(AdObject ad);
}
