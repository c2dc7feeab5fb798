package com.torvolia.expressad.foundation.setup;

import android.content.Context;

/** Stand-in (closed ad SDK utils): dp to px. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
