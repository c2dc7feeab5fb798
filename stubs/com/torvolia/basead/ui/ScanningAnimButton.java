package com.torvolia.basead.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the closed ad SDK's call-to-action button of the overlays.
 */
public class ScanningAnimButton extends TextView {
    public ScanningAnimButton(Context context) {
        super(context);
    }

    public ScanningAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
