/*
 * Downloads an offer's image material and caches the stream in StreamCache at level 1. It is
 * queued with value 5 or 4 depending on the highPriority flag. Success is announced to
 * PreloadCallbackHub as progress 100 and failure as a result carrying a built error, both keyed by
 * the image URL.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.helper.StreamCache;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.res.image.ResourceDownloader;
import com.torvolia.core.common.support.net.DownloadQueue;
import com.torvolia.core.common.support.net.DownloadRequest;

import java.io.InputStream;
import java.util.Map;

/**
 * 素材缓存加载器
 */
final class MaterialLoadTask extends ResourceDownloader {

    private OfferClickInfo offer;
    private String placementId;
    private boolean highPriority;
    private String unitId;
    private int format;

    /**
     * offerInfo must be non-null, because its offer id and format are read here before any
     * download starts.
     */
    public MaterialLoadTask(String pId, boolean highPriority, OfferClickInfo offerInfo, String imgUrl) {
        super(imgUrl);
        this.offer = offerInfo;
        this.placementId = pId;
        this.highPriority = highPriority;
        this.unitId = offerInfo.getOfferId();
        this.format = offerInfo.getFormat();
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess() {
        // Unlike ImageLoadTask, success goes out as progress 100 rather than through notifyResult,
        // so onResult only ever sees failures from this task.
        PreloadCallbackHub.getInstance().notifyProgress(url, 100);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void startRequest(DownloadRequest request) {
        // If highPriority is true the value is 5, which is also the value ImageLoadTask always
        // uses; if it is false the value is 4.
        if (highPriority) {
            DownloadQueue.getInstance().enqueue(request, 5);
        } else {
            DownloadQueue.getInstance().enqueue(request, 4);
        }
    }


    @Override
    public final void onFailed(String code, String msg) {
        PreloadCallbackHub.getInstance().notifyResult(url, ErrorBuilder.build(code, msg));
    }

    @Override
    public final boolean onSave(InputStream stream) {
        StreamCache.getInstance();
        // Level 1 here differs from the level 3 used by ImageLoadTask. PreloadManager's image
        // checks also pass 1 when querying ResourceStorage.
        return StreamCache.save(url, stream, 1);
    }
}
