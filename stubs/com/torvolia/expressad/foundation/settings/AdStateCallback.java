package com.torvolia.expressad.foundation.settings;

/** Stand-in (closed ad SDK): told when an advanced ad's state changes. */
public interface AdStateCallback {
    void onStateChanged(int state);
}
