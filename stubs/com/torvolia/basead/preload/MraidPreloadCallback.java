package com.torvolia.basead.preload;

import com.torvolia.basead.error.AdError2;
import com.torvolia.basead.mraid.MraidHelper;

/**
 * Stand-in for the closed ad SDK's MRAID preload callback: keeps the loaded web view for the show
 * and ends the loader's content step, or fails the loader.
 */
public class MraidPreloadCallback implements MraidHelper.LoadCallback {
    private final MraidLoaderRunnable runnable;

    public MraidPreloadCallback(MraidLoaderRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess() {
        PreloadManager.putMraidView(runnable.requestId, MraidLoader.getMraidWebView(runnable.loader));
        MraidLoader.dispatchStep(runnable.loader, 2);
    }

    @Override
    public void onFailure(AdError2 error) {
        MraidLoader.dispatchError(runnable.loader, error);
    }
}
