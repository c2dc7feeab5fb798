/*
 * Paints a view's background from two ad images, each blurred and placed as one half of a
 * SplitShapeDrawable. setup looks up the first two configured items' images in a bitmap map keyed
 * by cache key, stores the target view and hands both bitmaps to drawBackground. drawBackground
 * blurs them on a pool thread and posts only the final setBackgroundDrawable to the view. The
 * stored view is the state shared across threads: release nulls it so that any still-pending post
 * does nothing.
 */
package com.torvolia.expressad.video.dynview.helper.choice;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.BitmapBlur;
import com.torvolia.expressad.foundation.setup.AdUrlChecker;
import com.torvolia.expressad.foundation.thread.pool.ThreadPools;
import com.torvolia.expressad.video.dynview.DynViewConfig;
import com.torvolia.expressad.video.dynview.on.SplitShapeDrawable;

import java.util.List;
import java.util.Map;

public class ChoiceOneBgDrawer {
    private final String drawKey = "ChoiceOneDrawBitBg";
    /**
     * This field and blurredBackground are recycled and cleared by release if still live.
     */
    private Bitmap background;
    private Bitmap blurredBackground;
    /**
     * Set by setup and read by the background task and the posted runnable; release sets it to
     * null.
     */
    private View view;
    private static volatile ChoiceOneBgDrawer instance;

    private ChoiceOneBgDrawer() {
    }

    /**
     * Double-checked lazy singleton; the volatile field makes the built object visible to other
     * threads.
     */
    public static ChoiceOneBgDrawer getInstance() {
        if (instance == null) {
            synchronized (ChoiceOneBgDrawer.class) {
                if (instance == null) {
                    instance = new ChoiceOneBgDrawer();
                }
            }
        }
        return instance;
    }

    /**
     * Blurring runs on the ThreadPools executor. Only setting the drawable is posted to the view's
     * thread. Each half is blurred from its own source bitmap.
     */
    private synchronized void drawBackground(final int offset, final float width, final float height, final Bitmap source, final Bitmap rightSource) {
        // The synchronized lock covers only submitting the task; the blurring happens later on the
        // executor, outside the lock.
        try {
            Runnable bgDrawRun = new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap left = BitmapBlur.blurBitmap(source);
                        Bitmap right = BitmapBlur.blurBitmap(rightSource);
                        final SplitShapeDrawable.Builder builder = SplitShapeDrawable.newBuilder();
                        builder.setOffset(offset)
                                .setLeftBitmap(left)
                                .setRightBitmap(right);
                        // type 2 puts the larger value first
                        if (offset == 2) {
                            // With type 2, width 0.5 and height 1.2 become width 1.2 and height
                            // 0.5; with any other type they pass through unchanged.
                            if (width > height) {
                                builder.setWidth(width)
                                        .setHeight(height);
                            } else {
                                builder.setWidth(height)
                                        .setHeight(width);
                            }
                        } else {
                            builder.setWidth(width)
                                    .setHeight(height);
                        }
                        // The view is checked again inside the posted runnable because release may
                        // clear it between posting and running.
                        if (getView(ChoiceOneBgDrawer.this) != null) {
                            getView(ChoiceOneBgDrawer.this).post(new Runnable() {
                                @Override
                                public final void run() {
                                    if (getView(ChoiceOneBgDrawer.this) != null) {
                                        builder.build();
                                        getView(ChoiceOneBgDrawer.this).setBackgroundDrawable(builder.build());
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any blur or build failure is swallowed, and the background is left as it
                        // was.
                        e.getMessage();
                    }
                }
            };
            // Returns at once; the drawable appears only after the task finishes and the view's
            // queue runs the post.
            ThreadPools.getExecutor().execute(bgDrawRun);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Static accessor the inner runnables use to read the current view, which may have become
     * null.
     */
    public static View getView(ChoiceOneBgDrawer drawer) {
        return drawer.view;
    }

    /**
     * Bitmaps passed to setup are not recycled here; only the two background fields are.
     */
    public final void release() {
        if (this.view != null) {
            this.view = null;
        }
        if (this.background != null && !this.background.isRecycled()) {
            this.background.recycle();
            this.background = null;
        }
        if (this.blurredBackground != null && !this.blurredBackground.isRecycled()) {
            this.blurredBackground.recycle();
            this.blurredBackground = null;
        }
    }

    public final void setup(Map<String, Bitmap> bitMap, DynViewConfig config, View view) {
        // Needs a non-null view and config and at least two bitmaps; otherwise nothing changes,
        // not even the stored view.
        if (view != null && config != null && bitMap != null && bitMap.size() != 0 && bitMap.size() >= 2) {
            if (config.getItems() != null && config.getItems().size() >= 2) {
                // The view is stored before the lookups, so it is kept even if no background ends
                // up drawn.
                this.view = view;
                int animationType = config.getAnimationType();
                float widthRatio = config.getWidthRatio();
                float heightRatio = config.getHeightRatio();

                try {
                    List<AdUnitInfo> items = config.getItems();
                    String configLeftKey = "";
                    String configRightKey = "";
                    // A null item leaves its key empty, which skips that lookup and therefore
                    // skips drawing.
                    if (items.get(0) != null) {
                        configLeftKey = AdUrlChecker.toCacheKey(items.get(0).getImageUrl());
                    }
                    if (items.get(1) != null) {
                        configRightKey = AdUrlChecker.toCacheKey(items.get(1).getImageUrl());
                    }
                    Bitmap leftBitmap = null;
                    if (!TextUtils.isEmpty(configLeftKey)) {
                        if (bitMap.containsKey(configLeftKey)) {
                            leftBitmap = bitMap.get(configLeftKey);
                        }
                    }
                    Bitmap rightBitmap = null;
                    if (!TextUtils.isEmpty(configRightKey)) {
                        if (bitMap.containsKey(configRightKey)) {
                            rightBitmap = bitMap.get(configRightKey);
                        }
                    }
                    // Both bitmaps must exist and be unrecycled. animationType becomes the offset,
                    // and the ratios become width and height.
                    if (leftBitmap != null && !leftBitmap.isRecycled() &&
                            rightBitmap != null && !rightBitmap.isRecycled()) {
                        this.drawBackground(animationType, widthRatio, heightRatio, leftBitmap, rightBitmap);
                    }

                } catch (Throwable th) {
                    // Any failure during lookup or submission is dropped silently.
                    th.getMessage();
                }
            }

        }
    }
}
