package com.torvolia.core.common.res.image;

import com.torvolia.core.common.support.net.DownloadRequest;
import com.torvolia.core.common.support.thread.ThreadTask;

import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the closed ad SDK's resource downloader of the preload tasks: the SDK's download base
 * (ResourceLoader) under the names the tasks override; start() runs the download through the
 * task's own queue.
 */
public abstract class ResourceDownloader extends ResourceLoader {
    public ResourceDownloader(String url) {
        super(url);
    }

    public abstract void onStart();

    public abstract void onSuccess();

    public abstract void onFailed(String code, String message);

    public abstract Map<String, String> getHeaders();

    public abstract boolean onSave(InputStream stream);

    public abstract void startRequest(DownloadRequest request);

    public final void start() {
        startLoad();
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        return getHeaders();
    }

    @Override
    public final void onLoadStart() {
        onStart();
    }

    @Override
    public final boolean onLoadStream(InputStream input) {
        return onSave(input);
    }

    @Override
    public final void onLoadEnd() {
        onSuccess();
    }

    @Override
    public final void onLoadFailed(String errorCode, String errorMsg) {
        onFailed(errorCode, errorMsg);
    }

    @Override
    public final void executeTask(ThreadTask task) {
        startRequest(new DownloadRequest(task));
    }
}
