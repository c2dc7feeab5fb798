package com.torvolia.core.common.support.visibility;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the closed ad SDK's viewability check.
 */
public class ViewabilityHelper {
    /** Whether at least the given percent of the view is on screen. */
    public static class Checker {
        public boolean isViewable(View parent, View view, int minPercent, int minPixels) {
            if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
                return false;
            }
            Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                return false;
            }
            long visible = (long) rect.width() * rect.height();
            return visible * 100 >= (long) minPercent * view.getWidth() * view.getHeight();
        }
    }
}
