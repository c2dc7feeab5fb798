/*
 * Image-load callback that puts a loaded bitmap into an ImageView and makes that view visible. The
 * view is reached through a weak reference, so the callback has no effect once the view is gone. A
 * failed load leaves the view as it was.
 */
package com.torvolia.expressad.video.module.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.torvolia.expressad.DebugConfig;
import com.torvolia.expressad.foundation.image.loader.ImageLoadCallback;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.lang.ref.WeakReference;

public class BitmapLoadListener implements ImageLoadCallback {
    protected static final String TAG = "ImageLoaderListener";
    /**
     * A weak reference lets a pending load finish without keeping the view, and the Activity that
     * owns it, from being garbage collected.
     */
    protected WeakReference<ImageView> imageViewRef;


    private AdUnitInfo campaign;
    private String imageUrl;
    public BitmapLoadListener(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
    }

    public BitmapLoadListener(ImageView iv, AdUnitInfo campaign, String imageUrl) {
        imageViewRef = new WeakReference<>(iv);
        this.campaign = campaign;
        this.imageUrl = imageUrl;
    }
    @Override
    public void onSuccessLoad(Bitmap bitmap, String imageUrl) {
        if (bitmap == null) {
            return;
        }
        try {
            if (imageViewRef != null && imageViewRef.get() != null) {
                // A recycled bitmap cannot be drawn, so it is skipped and the view keeps its
                // current image and visibility.
                if (!bitmap.isRecycled()) {
                    imageViewRef.get().setImageBitmap(bitmap);
                    imageViewRef.get().setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            // Any failure while updating the view is swallowed, and the stack trace is printed
            // only when DebugConfig.DEBUG is set.
            if (DebugConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailedLoad(String imageUrl, String message) {

    }
}
