/*
 * Stand-in for the closed ad mediation SDK's native container used in layouts (com.torvolia.nativead.api).
 */
package com.torvolia.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class TUNativeView extends TUNativeAdView {
    public TUNativeView(Context context) {
        super(context);
    }

    public TUNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
