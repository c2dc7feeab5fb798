package com.torvolia.expressad.foundation.setup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torvolia.expressad.foundation.appinfo.AppContextHolder;

/**
 * A utility class to fetch the resources identifier.
 * This class provides methods to get resource IDs based on resource names and types,
 * and also to fetch the resources instance.
 */
public final class ResourceUtil {
    private static final String TAG = "ResourceUtil";
    public static final String idType = "id";
    public static final String layoutType = "layout";
    public static final String animType = "anim";
    public static final String colorType = "color";
    public static final String stringType = "string";
    public static final String styleType = "style";
    public static final String drawableType = "drawable";
    public static final int invalidId = -1;

    /**
     * Fetches the resource ID for a given resource name and type.
     *
     * @param context The application context.
     * @param resourceName The name of the resource.
     * @param resourceType The type of the resource (e.g., "id", "layout", etc.).
     * @return The resource ID, 0 if not found, or {@code invalidId} on failure.
     */
    public static int getResourceId(final Context context, final String resourceName,
                                    final String resourceType) {
        if (context == null) {
            return invalidId;
        }
        try {
            final String packageName = AppContextHolder.getInstance().getUserAgent();
            int resId = -1;
            if (!TextUtils.isEmpty(packageName)) {
                resId = context.getResources().getIdentifier(
                    resourceName, resourceType, packageName);
            }
            if (resId > 0) {
                return resId;
            } else {
                String tempTag = "";
                try {
                    tempTag = AppContextHolder.getInstance().getPackageName();
                } catch (Exception ignored) {
                }
                if (StringUtil.isEmpty(tempTag)) {
                    tempTag = context.getPackageName();
                }
                if (StringUtil.isEmpty(tempTag)) {
                    return invalidId;
                }
                return context.getResources().getIdentifier(resourceName, resourceType, tempTag);
            }
        } catch (Exception ignored) {
        }
        return invalidId;
    }

    /**
     * Retrieves the {@link Resources} instance for the given context.
     *
     * @param context The application context.
     * @return The {@link Resources} instance, or null if an error occurs.
     */
    public static Resources getResources(Context context) {
        if (context != null) {
            try {
                return context.getResources();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return null;
    }
}
