package com.torvolia.core.common.support.view;

import android.view.View;

/**
 * Stand-in for the closed ad SDK's view helper: a view's state for tracking (0 shown, 1 not shown).
 */
public class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public int getViewStatus(View view) {
        return view != null && view.isShown() ? 0 : 1;
    }
}
