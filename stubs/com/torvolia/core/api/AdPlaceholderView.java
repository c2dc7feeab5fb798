/*
 * Part of the stand-in for the closed ad mediation SDK (com.torvolia.*.api): the plain ad every
 * placement shows, a solid panel with the word "Ad" and, when given a close action, a close control.
 */
package com.torvolia.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholderView extends FrameLayout {
    private final TextView closeControl;

    public AdPlaceholderView(Context context, View.OnClickListener onClose) {
        super(context);
        setBackgroundColor(Color.rgb(38, 50, 56));
        setClickable(true);
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32);
        addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClose == null) {
            closeControl = null;
            return;
        }
        closeControl = new TextView(context);
        closeControl.setText("Close");
        closeControl.setContentDescription("Close");
        closeControl.setTextColor(Color.BLACK);
        closeControl.setBackgroundColor(Color.rgb(255, 213, 79));
        closeControl.setPadding(24, 12, 24, 12);
        closeControl.setOnClickListener(onClose);
        addView(closeControl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The close control, or null for an ad without one. */
    public View getCloseControl() {
        return closeControl;
    }
}
