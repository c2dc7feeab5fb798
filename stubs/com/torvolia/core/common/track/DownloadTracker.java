/* Stand-in for the closed ad SDK's download tracker (com.torvolia.core.common.track): progress reports go to the closed service; dropped. */
package com.torvolia.core.common.track;

public class DownloadTracker {
    private static final DownloadTracker INSTANCE = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    public void onDownloadProgress(String url, String path, long total, long size, int percent, boolean done) {
    }

    public void onProgressReached(String url, String path, long total, long size, int percent) {
    }
}
