package sg.bigo.ads.common.system;

import android.content.Context;

import sg.bigo.ads.common.ExtraDeviceInfo;

/**
 * Stand-in for the closed Bigo Ads SDK's local device ids (none are read here) and extra device info.
 */
public final class SystemInfoUtils {
    private SystemInfoUtils() {
    }

    public static String getLocalPrimaryId(Context context) {
        return "";
    }

    public static String getLocalSecondaryId(Context context) {
        return "";
    }

    public static ExtraDeviceInfo getExtraDeviceInfo(Context context) {
        return new ExtraDeviceInfo();
    }
}
