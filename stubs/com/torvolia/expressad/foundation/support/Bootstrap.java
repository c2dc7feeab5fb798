package com.torvolia.expressad.foundation.support;

/** Stand-in (closed ad SDK): an object the listener adapter creates and drops. */
public final class Bootstrap {
}
