package com.torvolia.core.basead.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torvolia.core.common.support.InstallUtils;

/**
 * Stand-in for the closed ad SDK's app checks: whether a deep link has an activity to open it and
 * whether a package is installed.
 */
public class AppChecker {
    public static boolean canOpenDeepLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return InstallUtils.isPackageInstalled(context, packageName);
    }
}
