/*
 * Runnable posted by the loader to hand one listener a failure reason for a URL.
 */
package com.torvolia.core.common.res;

final class DeliverFailureTask implements Runnable {
    final ImageLoader imageLoader;
    final ImageLoader.LoadListener listener;
    final String key;
    final String message;

    public DeliverFailureTask(ImageLoader imageLoader, ImageLoader.LoadListener listener, String key, String message) {
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.key = key;
        this.message = message;
    }

    public final void run() {
        listener.onFail(key, message);
    }
}
