package com.torvolia.basead.ui.improveclick.host;

import android.view.View;

/**
 * Stand-in for the closed ad SDK's host of an end-card improve overlay: the guide and target views and
 * the clicks on them.
 */
public interface ImproveHost {
    View getGuideView();

    View getTargetView();

    void onCountDownClick();

    void onGuideStateChanged(boolean shown);
}
