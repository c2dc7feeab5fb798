/* Stand-in for the closed ad SDK's image download (com.torvolia.core.common.res.image): GET of the URL into the disk cache (type of the request, key from CacheKeyUtil). */
package com.torvolia.core.common.res.image;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ImageRequest2;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.support.CacheKeyUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageDownloader {
    private final ImageRequest2 request;
    private DownloadListener listener;

    public interface DownloadListener {
        void onSuccess(ImageRequest2 request);

        void onFail(ImageRequest2 request, String message);
    }

    public ImageDownloader(ImageRequest2 request) {
        this.request = request;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        TaskScheduler.getInstance().execute(() -> {
            try (InputStream in = new URL(request.url).openStream()) {
                File file = new File(ResourceStorage.getInstance(TaskScheduler.getInstance().getContext())
                        .getFilePath(request.resourceType, CacheKeyUtil.getCacheKey(request.url)));
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (listener != null) listener.onSuccess(request);
            } catch (Exception e) {
                if (listener != null) listener.onFail(request, String.valueOf(e.getMessage()));
            }
        });
    }
}
