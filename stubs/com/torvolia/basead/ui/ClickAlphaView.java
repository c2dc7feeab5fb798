package com.torvolia.basead.ui;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the closed ad SDK's view whose alpha shows it can be clicked.
 */
public class ClickAlphaView extends View {
    public ClickAlphaView(Context context) {
        super(context);
    }

    public void setClickViewAlpha(double alpha) {
        setAlpha((float) alpha);
    }
}
