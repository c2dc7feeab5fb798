/*
 * Stand-in for the closed ad mediation SDK's native ad container view (com.torvolia.nativead.api).
 * A plain FrameLayout; native events name it when it is the container the ad was prepared in.
 */
package com.torvolia.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) {
        super(context);
    }

    public TUNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
