/*
 * Read-only view of one ad placement's configuration: identifiers, layout, size options, retry,
 * timing, display, count and caching values.
 */
package com.torvolia.core.common.nativead.settings;

public interface AdSettings {
    int getPosition();

    int getLayoutId();

    int[] getSizeOptions();

    int getRetryCount();

    int getPriority();

    int getStyle();

    long getTimeout();

    String getUnitId();

    int getDisplayMode();

    int getPlacementType();

    int getOrientation();

    int getDelay();

    int getCount();

    int getCacheSize();

    int getFormat();
}
