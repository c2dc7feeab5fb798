package com.torvolia.core.common.support;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's screen size helper.
 */
public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
