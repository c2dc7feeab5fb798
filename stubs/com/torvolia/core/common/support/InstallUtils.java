package com.torvolia.core.common.support;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the closed ad SDK's install check: the package manager knows the package.
 */
public class InstallUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
