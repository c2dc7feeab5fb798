/*
 * Paints a full-canvas backdrop: a solid fill, then a circle centred on the canvas whose radial
 * gradient fades outward. The gradient is rebuilt on every draw from the current canvas size.
 */
package com.torvolia.basead.ui.backdrop;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadialBackdropDrawable extends Drawable {
    /**
     * Reused across draws; only its shader is replaced each time.
     */
    Paint paint = new Paint();

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(@NonNull Canvas canvas) {
        canvas.drawColor(-13750739);
        // Skipped on a zero-size canvas, because RadialGradient rejects a zero radius. For
        // 1080x1920 the centre is (540, 960) and the radius is 960, so the circle spans the full
        // height.
        if (canvas.getHeight() > 0 && canvas.getWidth() > 0) {
            int max = Math.max(canvas.getHeight(), canvas.getWidth());
            this.paint.setShader(new RadialGradient(canvas.getWidth() / 2, canvas.getHeight() / 2, max / 2, -1, 0, Shader.TileMode.CLAMP));
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, max / 2, this.paint);
        }
    }
}
