/*
 * Builds a fresh MraidWebView from the scheduler's context, stores it on the given MraidLoader,
 * and starts MraidPreloader on it with the loader's ad info and request. Any Throwable thrown
 * while creating the view or starting the preload is turned into error 30003 and dispatched
 * through the loader.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.mraid.MraidPreloader;
import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.core.common.lifecycle.TaskScheduler;

final class MraidLoaderRunnable implements Runnable {
    final MraidLoader loader;
    final String requestId;
    final String content;

    
    public MraidLoaderRunnable(MraidLoader loaderLoader, String str, String str2) {
        loader = loaderLoader;
        requestId = str;
        content = str2;
    }

    @Override
    public final void run() {
        try {
            // The view is stored first so that MraidLoader.getMraidWebView on the next line
            // returns this same instance. Running again replaces the previously stored view.
            MraidLoader.setMraidWebView(loader, new MraidWebView(TaskScheduler.getInstance().getContext()));
            MraidPreloader.preload(requestId, content, MraidLoader.getMraidWebView(loader), new MraidPreloadCallback(this), loader.adInfo, loader.request, 5);
        } catch (Throwable th) {
            // Catching Throwable rather than Exception also reports errors raised while
            // constructing the view. Note that th.getMessage() may be null and then appears as
            // "null" in the text.
            MraidLoader.dispatchError(loader, ErrorBuilder.build("30003", "Incomplete resource allocation! Mraid preload fail with exception:" + th.getMessage()));
        }
    }
}
