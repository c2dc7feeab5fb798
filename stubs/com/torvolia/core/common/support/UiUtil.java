package com.torvolia.core.common.support;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's UI helper: dp to pixels and resource ids by name.
 */
public class UiUtil {
    public static int dip2px(Context context, int dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
