package com.torvolia.expressad.foundation.image.loader;

import android.graphics.Bitmap;

/** Stand-in (closed ad SDK image loader): outcome of one image load. */
public interface ImageLoadCallback {
    void onSuccessLoad(Bitmap bitmap, String imageUrl);

    void onFailedLoad(String imageUrl, String message);
}
