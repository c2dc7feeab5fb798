package com.torvolia.expressad.out;

/** Stand-in (closed ad SDK): the ad as its listeners receive it. */
public interface AdInfo {
}
