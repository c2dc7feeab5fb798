/*
 * Receives ImageDownloader's outcome for one request. On success it decodes the newly cached file
 * at the width and height captured when the download started, and stores a non-null result in the
 * loader's memory cache. It then delivers the result to all listeners waiting on the URL. On
 * failure it forwards the reason to them.
 */
package com.torvolia.core.common.res;

import android.graphics.Bitmap;

import com.torvolia.core.common.res.image.ImageDownloader;

final class ImageRequestCallback implements ImageDownloader.DownloadListener {
    final ImageLoader imageLoader;
    final int width;
    final int height;
    final ImageRequest2 request;
    public ImageRequestCallback(ImageLoader imageLoader, int width, int height, ImageRequest2 request) {
        this.imageLoader = imageLoader;
        this.width = width;
        this.height = height;
        this.request = request;
    }

    @Override
    public final void onSuccess(ImageRequest2 imageRequest2) {
        String key = imageRequest2.url;
        // Decodes from the disk cache rather than from the download, so a decode failure yields
        // null.
        Bitmap bitmap = imageLoader.decodeBitmap(imageRequest2, width, height);
        if (bitmap != null) {
            imageLoader.putBitmap(imageRequest2.url, bitmap);
        }
        // Delivery is keyed by the URL of the request given at construction, the key under which
        // listeners were queued; null reaches listeners as a failure.
        ImageLoader.deliverBitmapOn(imageLoader, this.request.url, bitmap);
    }

    @Override
    public final void onFail(ImageRequest2 request, String reason) {
        ImageLoader.deliverFailureOn(imageLoader, request.url, reason);
    }
}
