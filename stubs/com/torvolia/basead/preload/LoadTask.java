package com.torvolia.basead.preload;

/**
 * Stand-in for the closed ad SDK's MRAID preload task: posted to the main thread, it runs the MRAID
 * loader's web-view preload.
 */
public class LoadTask implements Runnable {
    public final MraidLoader loader;
    private final String key;
    private final String content;

    public LoadTask(MraidLoader loader, String key, String content) {
        this.loader = loader;
        this.key = key;
        this.content = content;
    }

    @Override
    public void run() {
        new MraidLoaderRunnable(loader, key, content).run();
    }
}
