/*
 * Extends LinearSmoothScroller with a single override, l(), that always returns SNAP_TO_START. The
 * parent uses the Context passed to the constructor to compute scroll speed from display metrics.
 */
package app.drama.player;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller whose snap preference is fixed at
 * {@link LinearSmoothScroller#SNAP_TO_START}.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Returns the snap preference for this scroller —
     * {@link LinearSmoothScroller#SNAP_TO_START}.
     */
    @Override
    public int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
