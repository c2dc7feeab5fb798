package com.torvolia.basead.ui;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the closed ad SDK's "click here" guide overlay.
 */
public class GuideToClickView extends View {
    public GuideToClickView(Context context) {
        super(context);
    }

    public void hideBackground() {
        setBackground(null);
    }
}
