package com.torvolia.basead.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the closed ad SDK's close button image of ads.
 */
public class CloseImageView extends ImageView {
    public CloseImageView(Context context) {
        super(context);
    }

    public void setClickViewAlpha(double alpha) {
        setAlpha((float) alpha);
    }
}
