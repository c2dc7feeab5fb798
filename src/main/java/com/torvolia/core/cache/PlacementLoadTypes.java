/*
 * Named int codes for the default and cold-start placement load types.
 */
package com.torvolia.core.cache;

public final class PlacementLoadTypes {
    public static final int TYPE_COLD_START = 2;
    public static final int TYPE_DEFAULT = 1;
}
