/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.utils.ImageViewUtils): shows an image the SDK has loaded. */
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.j_2;

public class ImageViewUtils {
    public static void g(j_2 sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void c(String url, j_2 sdk, ImageView view, Uri uri) {
        view.setImageURI(uri);
    }
}
