package com.torvolia.expressad.video.module.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torvolia.expressad.SdkConfig;
import com.torvolia.expressad.foundation.setup.BitmapBlur;

/**
 * <p>模糊位图加载器 - Blurred Bitmap Loader</p>
 * <p>
 * <b>功能说明 / Function Description:</b><br>
 * 继承自 {@link BitmapLoadListener}，将加载到的位图模糊后设置到 ImageView。
 * Inherits from {@link BitmapLoadListener}, blurs the loaded bitmap and sets it on the ImageView.
 * </p>
 * <p>
 * <b>相关类 / Related Classes:</b>
 * <ul>
 *   <li>{@link BitmapLoadListener} - 基础位图加载监听器 / Base bitmap loader listener</li>
 *   <li>{@link BitmapBlurUtils} - 工具类，提供图片模糊功能 / Utility class with image blur functionality</li>
 * </ul>
 * </p>
 */
public final class BlurredBitmapLoader extends BitmapLoadListener {

    private int blurRadius;

    public BlurredBitmapLoader(ImageView imageView, int blurRadius) {
        super(imageView);
        this.blurRadius = blurRadius;
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String str) {
        // A null bitmap is dropped without touching the view.
        if (bitmap == null) {
            return;
        }
        try {
            // A recycled bitmap cannot be read, so it is skipped, leaving the view as it was.
            if (imageViewRef != null && imageViewRef.get() != null && !bitmap.isRecycled()) {
                Bitmap blur = BitmapBlur.blurBitmap(bitmap);
                // A null blur result keeps the current image.
                if (blur != null) {
                    imageViewRef.get().setImageBitmap(blur);
                }
            }
        } catch (Throwable th) {
            if (SdkConfig.DEBUG) {
                th.printStackTrace();
            }
        }
    }
}
