package sg.bigo.ads.common.utils;

import android.content.Context;

/**
 * Stand-in for the closed Bigo Ads SDK's display helper: dp to pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
