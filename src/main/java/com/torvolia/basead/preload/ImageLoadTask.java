/*
 * Downloads one image URL through the ResourceDownloader flow. Requests go into the DownloadQueue
 * with value 5, and the received stream is stored in StreamCache under the URL with level 3.
 * Failures are pushed to PreloadCallbackHub keyed by that URL, while a successful download
 * notifies nobody.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.helper.StreamCache;
import com.torvolia.core.common.res.image.ResourceDownloader;
import com.torvolia.core.common.support.net.DownloadQueue;
import com.torvolia.core.common.support.net.DownloadRequest;

import java.io.InputStream;
import java.util.Map;

/**
 * 图片加载任务
 */
public final class ImageLoadTask extends ResourceDownloader {

    private final String tag = "o";

    public ImageLoadTask(String url) {
        super(url);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void startRequest(DownloadRequest request) {
        DownloadQueue.getInstance().enqueue(request, 5);
    }


    @Override
    public final void onFailed(String code, String msg) {
        // The key is the image URL itself, so listeners must match on the URL rather than on a
        // placement or offer id.
        PreloadCallbackHub.getInstance().notifyResult(url, ErrorBuilder.build(code, msg));
    }

    @Override
    public final boolean onSave(InputStream inputStream) {
        StreamCache.getInstance();
        return StreamCache.save(url, inputStream, 3);
    }
}
