/*
 * Builds FrameLayout layout params that pin a view to a bottom corner with a 2dp margin. Layout
 * type 1 gives bottom-left at content size, and any other type gives bottom-right with an optional
 * fixed pixel size.
 */
package com.torvolia.basead.mixad.touch;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.DisplayUtils;

public final class LayoutParamsFactory {
    /**
     * Passes zero sizes, so both dimensions stay content-sized.
     */
    private static FrameLayout.LayoutParams createLayoutParams(int layoutType) {
        return createSizedLayoutParams(layoutType, 0, 0);
    }

    public static FrameLayout.LayoutParams createSizedLayoutParams(int layoutType, int width, int height) {
        Context context = TaskScheduler.getInstance().getContext();
        // -2 is WRAP_CONTENT, so the view sizes to its content unless a size is set below.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        if (layoutType == 1) {
            lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
            lp.leftMargin = DisplayUtils.dip2px(context, 2.0f);
            lp.bottomMargin = DisplayUtils.dip2px(context, 2.0f);
        } else {
            // Zero or negative sizes keep WRAP_CONTENT; for example, width 300 and height 0 give a
            // 300-pixel-wide, content-high view.
            if (width > 0) {
                lp.width = width;
            }

            if (height > 0) {
                lp.height = height;
            }

            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lp.bottomMargin = DisplayUtils.dip2px(context, 2.0f);
            lp.rightMargin = DisplayUtils.dip2px(context, 2.0f);
        }

        return lp;
    }
}
