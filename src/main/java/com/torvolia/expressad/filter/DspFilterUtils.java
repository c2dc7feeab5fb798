/*
 * Holds mode and timeout constants and a filter check on an ad unit.
 */
package com.torvolia.expressad.filter;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public final class DspFilterUtils {
    public static int MODE_SINGLE = 1;
    public static int MODE_DEFAULT = 2;
    public static int TIMEOUT_MS = 5000;

    private static String TAG = "DspFilterUtils";
    private static String APP_ID = "2000109";

    /**
     * Returns true for any input, null included; the unit's DSP filter switch is read but never
     * changes the result.
     */
    public static boolean applyFilter(AdUnitInfo adUnitInfo) {
        if (adUnitInfo != null) {
            adUnitInfo.getDspFilterSwitch();
        }
        return true;
    }
}
