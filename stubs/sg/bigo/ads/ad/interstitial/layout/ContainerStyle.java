package sg.bigo.ads.ad.interstitial.layout;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the closed Bigo Ads SDK's container style: corner radii (top-left, top-right, bottom-right,
 * bottom-left), insets, colour and which corners stay square.
 */
public class ContainerStyle {
    private final float[] radii;
    private final Rect insets;
    private final int color;
    private final Object styleParam;

    public ContainerStyle(int radius, int color, Object styleParam) {
        this(radius, radius, radius, radius, new Rect(), color, null, styleParam);
    }

    public ContainerStyle(float topLeft, float topRight, float bottomRight, float bottomLeft, Rect insets, int color,
                          boolean[] squareCorners, Object styleParam) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        radii = new float[8];
        for (int i = 0; i < 4; i++) {
            float r = squareCorners != null && squareCorners[i] ? 0 : corners[i];
            radii[2 * i] = r;
            radii[2 * i + 1] = r;
        }
        this.insets = insets;
        this.color = color;
        this.styleParam = styleParam;
    }

    public Drawable toDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
