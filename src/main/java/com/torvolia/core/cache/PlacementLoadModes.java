/*
 * Named int codes for placement load modes, numbered 1 to 4.
 */
package com.torvolia.core.cache;

public interface PlacementLoadModes {

    int MODE_FALLBACK = 4;
    int MODE_DEFAULT = 1;
    int MODE_COLD_START = 2;
    int MODE_RELOAD = 3;
}
