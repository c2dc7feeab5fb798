package com.torvolia.core.common.support.impression;

import android.view.View;

/**
 * Stand-in for the closed ad SDK's impression listener.
 */
public abstract class ImpressionListener {
    public int getImpressionMinPercentageViewed() {
        return 50;
    }

    public abstract void recordImpression(View view);
}
