/*
 * Runnable posted by the loader to hand one listener the outcome of a load.
 */
package com.torvolia.core.common.res;

import android.graphics.Bitmap;

final class DeliverBitmapTask implements Runnable {
    final ImageLoader imageLoader;
    final Bitmap bitmap;
    final ImageLoader.LoadListener listener;
    final String key;

    public DeliverBitmapTask(ImageLoader imageLoader, Bitmap bitmap, ImageLoader.LoadListener listener, String key) {
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.listener = listener;
        this.key = key;
    }

    public final void run() {
        // A null bitmap becomes a failure with a fixed message.
        if(bitmap != null) {
            listener.onSuccess(key, bitmap);
        } else {
            listener.onFail(key, "Bitmap load fail");
        }
    }
}
