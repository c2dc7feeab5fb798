/*
 * Shows an animated loading indicator through a view whose background is a LoadingDrawable,
 * started when the view is made visible and stopped when it is hidden or detached. Each draw works
 * out the animation phase from elapsed time, draws one dot, then draws a mirrored dot over it with
 * XOR inside an offscreen layer. It then invalidates itself to get the next frame, so frames keep
 * coming until stop clears running. onBoundsChange recomputes the geometry from the drawable's
 * bounds.
 */
package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.DensityUtils;

/**
 * 播放加载动画
 */
public class PSPlayLoadingView extends View {

    private LoadingDrawable loadingDrawable;

    public PSPlayLoadingView(Context context) {
        super(context);
        initView();
    }

    public PSPlayLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PSPlayLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * As the background, the drawable's bounds follow the view size and the view becomes its
     * callback, which invalidateDrawable reaches.
     */
    private void initView() {
        loadingDrawable = new LoadingDrawable(getContext());
        setBackground(loadingDrawable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stopping here ends the self-invalidating draw loop once the view leaves its window.
        loadingDrawable.stop();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Any value other than VISIBLE, such as INVISIBLE or GONE, stops the animation.
        if (visibility == VISIBLE) {
            loadingDrawable.start();
        } else {
            loadingDrawable.stop();
        }
    }

    public static class LoadingDrawable extends Drawable implements Animatable {

        private final Context context;

        private Paint paint;

        private final float quarterRatio = 0.25f;
        private final float threeEighthsRatio = 0.375f;
        private final float offsetRatio = 0.16f;
        private final float radiusRatio = 0.32f;
        private float radius;
        private float startOffset;
        private float travelDistance;
        private float centerY;

        private final float durationMillis = 400f;
        private float animationProgress;

        private final long frameDelayMillis = 17L;

        private final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

        private int cycleOffset = 0;

        private long startMillis = -1;

        private int size = -1;

        private boolean running;

        public LoadingDrawable(Context context) {
            this.context = context;
            // The intrinsic size is 36 dp in pixels, reported as both width and height.
            intrinsicSize = DensityUtils.dpToPx(context, 36);
        }

        private final int colorRed = Color.parseColor("#FE2C55");
        private final int colorCyan = Color.parseColor("#25F4EE");

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (isRunning()) {
                // nanoTime divided by one million gives monotonic milliseconds; the first frame
                // after start records the start time because start resets startMillis to -1.
                long currentMillis = System.nanoTime() / 1000000L;
                if (startMillis < 0) {
                    startMillis = currentMillis;
                }
                // Example: 1000 ms elapsed over 400 ms gives 2.5, so cycleCount is 2 and progress
                // is 0.5. The parity of cycleOffset plus cycleCount swaps the two colors on every
                // cycle.
                animationProgress = (currentMillis - startMillis) / durationMillis;
                final int cycleCount = (int) animationProgress;
                final int offset = cycleOffset + cycleCount;
                final boolean inverse = (offset & 1) == 1;
                animationProgress -= cycleCount;
                float linear = animationProgress;
                // Ease-in-out curve: 2t² in the first half, 4t − 2t² − 1 in the second, so t of
                // 0.25, 0.5, 0.75 and 1 give 0.125, 0.5, 0.875 and 1.
                float cubic = animationProgress < 0.5f ? 2.0f * linear * linear
                        : ((2.0f - linear) * (2.0f * linear)) - 1.0f;
                // An offscreen layer of size by size makes XOR combine the two circles only with
                // each other, not with what lies under the view; restoreToCount composites it
                // back.
                final int state = canvas.saveLayer(0, 0, size, size, paint, Canvas.ALL_SAVE_FLAG);
                float offsetX = startOffset + cubic * travelDistance;
                // The scale rises from 0 to 1 as cubic goes to 0.5 and then falls back, so the
                // front dot grows to 1.25 times radius and the masking dot shrinks to 0.625 times
                // radius at mid-travel.
                float radiusScale = cubic < 0.5f ? 2.0f * cubic : 2.0f - 2.0f * cubic;
                float dotRadius = radius + quarterRatio * radiusScale * radius;
                paint.setColor(inverse ? colorCyan : colorRed);
                canvas.drawCircle(offsetX, centerY, dotRadius, paint);
                // The mirrored dot moves the opposite way; at cubic 0.5 both centres meet at
                // size/2.
                float mirroredX = size - offsetX;
                float maskRadius = radius - threeEighthsRatio * radiusScale * radius;
                paint.setColor(inverse ? colorRed : colorCyan);
                paint.setXfermode(xferMode);
                canvas.drawCircle(mirroredX, centerY, maskRadius, paint);
                // Clearing the xfermode makes the next frame's first circle draw normally.
                paint.setXfermode(null);
                canvas.restoreToCount(state);
                // Invalidating from inside draw schedules another draw, which keeps the animation
                // running at the display's frame rate.
                final Callback callback = getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(this);
                }
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void onBoundsChange(@NonNull Rect bounds) {
            super.onBoundsChange(bounds);
            // The larger side sets the square drawing area. Example: size 100 gives centerY 50,
            // radius 16, startOffset 32 and travelDistance 36, so dots move between x 32 and 68.
            setProgressBarInfo(Math.max(bounds.width(), bounds.height()));
        }

        public void setProgressBarInfo(int size) {
            this.size = size;
            centerY = size / 2.0f;
            // size >> 1 halves with integer rounding down for odd sizes.
            radius = (size >> 1) * radiusRatio;
            startOffset = radius + size * offsetRatio;
            travelDistance = size - 2.0f * startOffset;
        }

        @Override
        public void setAlpha(int alpha) {
            // paint is null until the first start, so an alpha or color filter set before then is
            // ignored.
            if (paint != null) {
                paint.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (paint != null) {
                paint.setColorFilter(colorFilter);
            }
        }

        private final int intrinsicSize;

        @Override
        public int getIntrinsicWidth() {
            return intrinsicSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return intrinsicSize;
        }

        @Override
        public void start() {
            // Resetting startMillis makes each start begin a fresh cycle from progress 0; the
            // paint is created once and reused.
            startMillis = -1;
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setStyle(Paint.Style.FILL);
            }
            running = true;
            final Callback callback = getCallback();
            if (callback != null) {
                callback.invalidateDrawable(this);
            }
        }

        @Override
        public void stop() {
            running = false;
            // Once running is false, draw paints nothing; no invalidate is requested here, so the
            // dots disappear on the next redraw.
            animationProgress = 0;
        }
    }
}
