/*
 * Gives a view a rounded, stroked GradientDrawable background. It is either a two-colour gradient
 * with caller-set sizes or a solid fill with 12 dp corners and a 1 dp stroke; sizes are in dp and
 * converted to pixels with DensityUtil.
 */
package com.torvolia.expressad.video.dynview.helper.background;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.torvolia.expressad.foundation.setup.DensityUtil;

public final class BackgroundDrawer {
    public static void setGradientBackground(View view, float strokeWidth, float cornerRadius, String strokeColor, String[] gradientColors, GradientDrawable.Orientation orientation) {
        // A null view makes the call do nothing.
        if (view == null) {
            return;
        }
        // Only the first two entries are read, so gradientColors needs at least two.
        // Color.parseColor throws on a malformed string, and nothing here catches it.
        int[] colors = new int[2];
        for (int i = 0; i < 2; i++) {
            colors[i] = Color.parseColor(gradientColors[i]);
        }
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setCornerRadius(DensityUtil.dpToPx(view.getContext(), cornerRadius));
        gradientDrawable.setStroke(DensityUtil.dpToPx(view.getContext(), strokeWidth), Color.parseColor(strokeColor));
        view.setBackgroundDrawable(gradientDrawable);
    }

    private static void setDefaultBackground(View view, String strokeColor, String fillColor) {
        if (view == null) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(fillColor));
        gradientDrawable.setCornerRadius(DensityUtil.dpToPx(view.getContext(), 12.0f));
        gradientDrawable.setStroke(DensityUtil.dpToPx(view.getContext(), 1.0f), Color.parseColor(strokeColor));
        view.setBackgroundDrawable(gradientDrawable);
    }
}
