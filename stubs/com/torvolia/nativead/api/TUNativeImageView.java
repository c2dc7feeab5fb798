/*
 * Stand-in for the closed ad mediation SDK's image view for ad images (com.torvolia.nativead.api).
 * Fetches nothing: setImage shows a solid placeholder colour.
 */
package com.torvolia.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TUNativeImageView extends ImageView {
    public TUNativeImageView(Context context) {
        super(context);
    }

    public TUNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setBackgroundColor(Color.rgb(96, 125, 139));
        setContentDescription(url);
    }
}
