/* Stand-in for the closed ad SDK's placement format groups (com.torvolia.core.common.support). */
package com.torvolia.core.common.support;

public final class FormatGroups {
    /** Native and banner. */
    public static boolean inPrimaryGroup(int placementType) {
        return placementType == 0 || placementType == 2;
    }

    /** Rewarded video and interstitial. */
    public static boolean inSecondaryGroup(int placementType) {
        return placementType == 1 || placementType == 3;
    }

    /** Splash. */
    public static boolean inExtraGroup(int placementType) {
        return placementType == 4;
    }
}
