/*
 * Draws a horizontal seek bar along the bottom edge: a thin rounded track, a filled progress part
 * and a round thumb. updateLayout turns the int progress and max into cached rectangles and a
 * thumb position whenever size, progress or drag state changes, and onDraw only paints those
 * values. A touch starts dragging only after a mostly horizontal move past the system touch slop;
 * later moves map x to progress and report start, change and stop to the listener. While max is 0,
 * touches are ignored and no layout is computed.
 */
package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.DensityUtils;

/**
 * 自定义进度条
 */
public class PSSeekBar extends View {

    private int trackColor;
    private int progressColor;

    private int minRadius;
    private int maxRadius;

    private int barRadius;

    // 画笔
    private Paint paint;

    // 底部轨道
    private final RectF trackRect = new RectF();

    // 进度
    private final RectF progressRect = new RectF();

    float thumbX = 0;
    float thumbY = 0;

    // 超过此距离则认为是移动
    private int touchSlop;

    private float downX;
    private float downY;

    // 总大小
    private int max;

    // 进度
    private int progress;

    // 是否拖动中
    private boolean dragging ;

    public interface OnSeekBarChangeListener {
        /**
         * 拖动进度条开始
         */
        void onStartTrackingTouch(PSSeekBar seekBar);

        /**
         * 进度更新
         *
         * @param progress 新进度
         * @param fromUser 是否由用户触发
         */
        void onProgressChanged(int progress, boolean fromUser);

        /**
         * 拖动结束
         *
         * @param seekBar 进度条
         */
        void onStopTrackingTouch(PSSeekBar seekBar);
    }

    // 拖动监听
    private OnSeekBarChangeListener seekBarChangeListener;

    public PSSeekBar(Context context) {
        super(context);
        initView();
    }

    public PSSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PSSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Bar thickness and thumb radius are 2 dp at rest and doubled while dragging.
        minRadius = DensityUtils.dpToPx(getContext() ,2);
        barRadius = minRadius;
        maxRadius = 2 * minRadius;
        paint = new Paint();
        trackColor = Color.parseColor("#33FFFFFF");
        progressColor = Color.parseColor("#CCFFFFFF");
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    private void updateLayout() {
        int w = getWidth();
        int h = getHeight();
        // Before layout, or while max is 0, nothing is computed, which avoids dividing by zero;
        // the rectangles keep their previous values, empty at first.
        if (w == 0 || h == 0) {
            return;
        }
        if (max == 0) {
            return;
        }

        // Example: progress 30 of max 120 on width 400 gives scale 0.25, so the progress part ends
        // at x 100.
        float progressScale = progress * 1f / max;
        if (progressScale < 0) {
            progressScale = 0;
        }
        if (progressScale > 1) {
            progressScale = 1;
        }
        // The bar is barRadius tall and sits barRadius/2 above the bottom; with h 40 and barRadius
        // 4 it spans y 34 to 38.
        trackRect.set(0, h - barRadius / 2f - barRadius , w, h - barRadius / 2f);
        progressRect.set(0, h - barRadius / 2f - barRadius , w * progressScale, h - barRadius / 2f);

        // The thumb is clamped so the whole circle stays inside the width, and thumbY equals the
        // bar's vertical centre.
        thumbX = progressRect.right;
        if (thumbX < barRadius) {
            // 不允许超出左边
            thumbX = barRadius;
        } else if (thumbX > w - barRadius) {
            // 不允许超出右边
            thumbX = w - barRadius;
        }
        thumbY = h - barRadius;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Track first, then progress and thumb on top; the thumb reuses the progress color.
        paint.setColor(trackColor);
        canvas.drawRoundRect(trackRect, barRadius, barRadius, paint);

        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, barRadius, barRadius, paint);

        canvas.drawCircle(thumbX, thumbY, barRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The geometry depends on width and height, so it is recomputed on every size change.
        updateLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a max, returning false lets the events go to the parent.
        if (max <= 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onStopTrackingTouch fires only if dragging began, so a plain tap ends with no
                // callbacks; setDragging(false) always restores the resting thickness.
                if (dragging) {
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onStopTrackingTouch(this);
                    }
                }
                setDragging(false);
                break;

            case MotionEvent.ACTION_MOVE:
                // Dragging starts only when horizontal movement exceeds the slop while vertical
                // movement stays under it, so vertical swipes are not captured; the move that
                // starts dragging does not change progress, later moves do.
                if (!dragging
                        && Math.abs(x - downX) > touchSlop
                        && Math.abs(y - downY) < touchSlop) {
                    setDragging(true);

                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onStartTrackingTouch(this);
                    }
                } else if (dragging) {
                    // Example: x 200 on width 400 with max 120 gives 60; points past either edge
                    // give out-of-range values that setProgress clamps.
                    int progress = (int) ((x / getWidth()) * max);
                    setProgress(progress, true);
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    /**
     * 是否拖拽中
     *
     * @param dragging true 拖拽
     */
    public void setDragging(boolean dragging) {
        this.dragging = dragging;

        // The radius change alters both bar and thumb geometry, so layout is recomputed and the
        // view redrawn.
        barRadius = dragging ? maxRadius : minRadius;

        updateLayout();

        invalidate();
    }

    /**
     * 设置总大小
     *
     * @param max 总大小
     */
    public void setMax(int max) {
        // Neither recomputes layout nor clamps the current progress; the new max takes effect on
        // the next setProgress, size change or drag change.
        this.max = max;
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     * @param fromUser 是否是用户
     */
    public void setProgress(int progress, boolean fromUser) {

        // Clamps to the range 0 to max; an unchanged value returns early, so the listener fires
        // only on a real change.
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }

        if (this.progress == progress) {
            return;
        }

        this.progress = progress;

        updateLayout();

        invalidate();

        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(progress, fromUser);
        }
    }

    /**
     * 设置监听
     *
     * @param seekBarChangeListener 拖动监听
     */
    public void setSeekBarChangeListener(OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

}
