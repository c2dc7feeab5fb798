package com.torvolia.basead.model;

/** Stand-in (closed ad SDK): click handling options of an ad request (defaults). */
public class ClickConfig {
}
