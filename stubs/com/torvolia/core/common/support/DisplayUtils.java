package com.torvolia.core.common.support;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's display helper: dp to pixels.
 */
public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
