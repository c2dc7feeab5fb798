/*
 * Streams a remote resource into a cache file and tells listeners how far it got. A start call
 * (startPreload, or startFullDownload for an unlimited run) checks the task is idle and
 * unfinished, picks the cache file, and calls startLoad. The stream given to onLoadStream is then
 * written chunk by chunk, resuming after any bytes the file already holds. Each chunk updates
 * percent, feeds updateProgress, and may trigger a one-time duration probe. The loop stops early
 * once the cached progress target is met or no listeners remain, unless a full download was asked
 * for. Listeners and progress use the instance monitor, while cacheInfo and paused use lock.
 */
package com.torvolia.core.common.res.video;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.res.image.ResourceLoader;
import com.torvolia.core.common.support.CacheKeyUtil;
import com.torvolia.core.common.support.thread.ThreadPoolManager;
import com.torvolia.core.common.support.thread.ThreadTask;
import com.torvolia.core.common.track.DownloadTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Downloads a video into the cache file and reports progress to listeners. */
public class VideoDownloadTask extends ResourceLoader {
    final String tag = "o";
    private final int stateIdle = 0;
    private final int stateLoading = 1;
    /**
     * 500 KiB, or 512000 bytes: smaller resources are never cut short by canContinue, and their
     * listeners hear only the 100 percent update.
     */
    private final long minSize = 500L * 1024;
    /**
     * While true, canContinue lets the read loop run to the end of the stream; startFullDownload
     * sets it and resetFullDownload clears it.
     */
    private boolean paused;
    private Object lock = new Object();
    int lastPercent = -1;
    public List<ProgressListener> listeners = new ArrayList<>();
    private String filePath;
    /**
     * Byte count in the cache file: it starts at the existing file's length, which onLoadStream
     * uses as the resume offset, and grows with each written chunk.
     */
    private long downloadedBytes;
    private int state;
    public CacheInfo cacheInfo = new CacheInfo();
    public TaskListener listener;
    /**
     * Largest size passed in through updateCacheInfo; the duration probe runs only once this is
     * above zero.
     */
    private long bufferedBytes;
    private int percent;
    private MediaMetadataRetriever retriever;

    public VideoDownloadTask(String key) {
        super(key);
        percent = 0;
        paused = false;
        downloadedBytes = 0;
        bufferedBytes = 0;
        state = stateIdle;
        this.downloadedBytes = 0;
    }

    /**
     * The flag is set before the idle check, so a load that is already running also sees it in
     * canContinue and reads to the end.
     */
    public final void startFullDownload() {
        paused = true;

        var finished = checkFinished();
        if (finished) {
            prepareCacheFile();
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            state = stateLoading;
            startLoad();
        }
    }

    /**
     * The progress limit applies again, and the task is marked idle so a later start call is
     * allowed.
     */
    public final void resetFullDownload() {
        paused = false;
        state = stateIdle;
    }

    /**
     * Checks run in order: a full download or a resource under minSize always continues. In mode 2
     * with a target of 30, reaching percent 30 stops it. Otherwise it stops only when the listener
     * list is empty.
     */
    private boolean canContinue(final int percent) {
        synchronized (lock) {
            if (paused) {
                return true;
            }
            if (contentLength < minSize) {
                return true;
            }
            if ((cacheInfo.mode == 2) && (percent >= cacheInfo.progress)) {
                return false;
            }

            return !(listeners != null && listeners.size() == 0);
        }
    }

    private int getState() {
        return state;
    }

    /**
     * True only when a load may start: the task is idle and below 100 percent. At 100 percent,
     * listeners get the final progress and finish reports again, and false prevents a reload.
     */
    private boolean checkFinished() {
        if (percent == 100) {
            updateProgress(percent, downloadedBytes);
            notifyFinished(percent, downloadedBytes);
            return false;
        }
        return state == stateIdle && percent < 100;
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        return null;
    }

    private synchronized void clearListeners() {
        listeners.clear();
    }

    private void setState(final int state) {
        this.state = state;
    }

    /**
     * Merges only upward: with a stored progress of 40, an incoming 20 leaves 40, and
     * bufferedBytes only grows. On SDK 24 or lower the mode is forced to 1, and once it is 1 it is
     * never replaced.
     */
    public final void updateCacheInfo(final CacheInfo cacheInfo) {
        synchronized (lock) {
            var progress = cacheInfo.progress;
            var cacheMode = cacheInfo.mode;
            var verifyCode = cacheInfo.size;

            var info = this.cacheInfo;
            if (info.progress < progress) {
                info.progress = progress;
            }
            if (verifyCode > bufferedBytes) {
                bufferedBytes = verifyCode;
            }
            if (Build.VERSION.SDK_INT <= 24) {
                info.mode = 1;
            } else if (info.mode != 1) {
                info.mode = cacheMode;
            }
        }
    }

    @Override
    public final void onLoadFailed(final String errorCode, final String errorMsg) {
        notifyError(errorCode, errorMsg);
    }

    /**
     * Does nothing below 100 percent; the tracker call passes true to mark the download complete.
     */
    private void notifyFinished(final int percent, final long fileSize) {
        if (percent == 100) {
            DownloadTracker.getInstance().onDownloadProgress(url, filePath, contentLength, fileSize, percent, true);
            var listener = this.listener;
            if (listener != null) {
                listener.onProgress(contentLength, requestTime, connectTime, downloadTime, totalTime);
            }
        }
    }

    /**
     * Resets the state to idle so a later start can retry. Every progress listener gets the error
     * and then the list is emptied, and after that the task listener gets onComplete.
     */
    private synchronized void notifyError(final String errorCode, final String errorMsg) {
        state = stateIdle;
        for (ProgressListener listener : listeners) {
            listener.onError(errorCode, errorMsg);
        }
        clearListeners();
        var listener = this.listener;
        if (listener != null) {
            listener.onComplete(errorCode, errorMsg, contentLength, requestTime, downloadTime, totalTime);
        }
    }

    @Override
    public final void onLoadStart() {

    }

    @Override
    public final void onLoadEnd() {
        // Going back to idle lets checkFinished allow a new start, for example startFullDownload
        // after a limited run stopped at its target.
        state = stateIdle;
    }

    /**
     * Duplicates are checked with equals, so the same listener is only notified once.
     */
    public final synchronized void addListener(ProgressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private synchronized void notifyProgress(ProgressInfo info) {
        var durationMs = info.durationMs;
        for (ProgressListener listener : listeners) {
            listener.onProgressInfo(info);
        }
    }

    /**
     * Same path as startFullDownload but leaves paused alone, so canContinue still applies the
     * cacheInfo target.
     */
    public final void startPreload() {
        var finished = checkFinished();
        if (finished) {
            prepareCacheFile();
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            state = stateLoading;
            startLoad();
        }
    }

    /**
     * The directory is made if absent, and the file name comes from a key built from url. If the
     * directory is empty, filePath becomes null and an error is reported, and both start methods
     * return on that.
     */
    private void prepareCacheFile() {
        final var sourceDir = ResourceStorage.getInstance(TaskScheduler.getInstance().getContext()).getDirectory(4);
        if (TextUtils.isEmpty(sourceDir)) {
            filePath = null;
            notifyError("", "without saveDirectory");
            return;
        }
        var importFile = new File(sourceDir);
        if (!importFile.exists())
            importFile.mkdirs();
        filePath = ResourceStorage.getInstance(TaskScheduler.getInstance().getContext())
                .getFilePath(4, CacheKeyUtil.createKey(url));
        var file = new File(filePath);
        if (file.exists()) {
            downloadedBytes = file.length();
        }
    }

    /** Reads the video duration once and raises the cached progress from it. */
    private void probeDuration() {
        // Needs a known buffered size. A non-null retriever means a probe has already run, because
        // the retriever is released but never cleared, so this runs at most once per task.
        if (bufferedBytes <= 0) {
            return;
        }
        if (retriever != null) {
            return;
        }
        final var time0 = System.currentTimeMillis();
        retriever = new MediaMetadataRetriever();
        var videoProgress = cacheInfo.progress;
        var duration = -1L;
        try {
            retriever.setDataSource(filePath);
            duration = Long.parseLong(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration > 0) {
                // Example: bufferedBytes 9500 and duration 200000 give 10000 * 100 / 200000 = 5.
                // Values above 100 are capped, and the cached progress is only raised.
                videoProgress = (int) ((bufferedBytes + 500) * 100 / duration);
                if (videoProgress > 100) {
                    videoProgress = 100;
                }
                if (cacheInfo.progress < videoProgress) {
                    cacheInfo.progress = videoProgress;
                }
            }
        } catch (Throwable ignore) {
            // duration stays unknown
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignore) {
            }
        }
        final var mTotalTime = System.currentTimeMillis() - time0;
        // Listeners are notified even when the probe failed; the duration is then -1.
        notifyProgress(new ProgressInfo(bufferedBytes, duration, mTotalTime, videoProgress));
    }

    @Override
    public final void executeTask(final ThreadTask info) {
        ThreadPoolManager.getInstance().execute(info, 4);
    }

    private void setListener(final TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onLoadStream(final InputStream input) {
        // Returns true only when the whole stream was written without any exception; every path
        // ends with notifyFinished.
        var sourceFile = filePath;
        var result = false;
        if (!TextUtils.isEmpty(sourceFile)) {
            FileOutputStream outputStream = null;
            try {
                // The file already holds the first downloadedBytes bytes, so they are skipped in
                // the stream. A skip that returns 0 falls back to reading one byte, and end of
                // stream ends the loop early.
                if (downloadedBytes > 0) {
                    var skipped = 0L;
                    while (skipped < downloadedBytes) {
                        final var n = input.skip(downloadedBytes - skipped);
                        if (n > 0) {
                            skipped += n;
                        } else if (input.read() != -1) {
                            skipped++;
                        } else {
                            break;
                        }
                    }
                    // Append mode keeps the bytes already cached.
                    outputStream = new FileOutputStream(sourceFile, true);
                    // Example: 1,000,000 of 4,000,000 bytes gives 25. This is set before the skip
                    // check, so percent still reflects the file even when resuming fails.
                    percent = (int) ((double) downloadedBytes * 1.0 / contentLength * 100);
                    // A stream shorter than the cached part cannot be resumed; the throw is caught
                    // below and the result stays false.
                    if (downloadedBytes != skipped) {
                        throw new Exception("countinu download video fail with skip error");
                    }
                    updateProgress(percent, downloadedBytes);
                } else {
                    // A new stream truncates any file at this path and starts from 0 percent.
                    outputStream = new FileOutputStream(sourceFile);
                    percent = 0;
                }
                final var buffer = new byte[1024 * 2];
                int readCount;
                // canContinue is checked after each read, so the chunk read when the limit is hit
                // is dropped before it is written or counted.
                while ((readCount = input.read(buffer)) != -1 && canContinue(percent)) {
                    outputStream.write(buffer, 0, readCount);

                    downloadedBytes += readCount;
                    percent = (int) ((double) downloadedBytes * 1.0 / contentLength * 100);
                    // read the video duration once enough of the file is written
                    if (percent >= 5 && bufferedBytes > 0 && retriever == null) {
                        final var time0 = System.currentTimeMillis();
                        retriever = new MediaMetadataRetriever();
                        var videoProgress = cacheInfo.progress;
                        var duration = -1L;
                        try {
                            retriever.setDataSource(filePath);
                            duration = Long.parseLong(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION));
                            if (duration > 0) {
                                // Example: bufferedBytes 19500 and duration 100000 give 20000 *
                                // 100 / 100000 = 20; anything above 100 is kept at 100.
                                var progress = (int) ((bufferedBytes + 500) * 100 / duration);
                                videoProgress = 100;
                                if (progress <= 100) {
                                    videoProgress = progress;
                                }
                                if (cacheInfo.progress < videoProgress) {
                                    cacheInfo.progress = videoProgress;
                                }
                            }
                        } catch (Throwable ignore) {
                            // duration stays unknown
                        } finally {
                            try {
                                retriever.release();
                            } catch (Throwable ignore) {
                            }
                        }
                        final var time1 = System.currentTimeMillis();
                        final var mTotalTime = time1 - time0;
                        notifyProgress(new ProgressInfo(bufferedBytes, duration, mTotalTime, videoProgress));
                    }
                    updateProgress(percent, downloadedBytes);
                }
                // Closing here lets a close failure count as a load failure. The close in finally
                // runs again, and on an already closed FileOutputStream it has no effect.
                outputStream.close();
                result = true;
            } catch (final Throwable t) {
                t.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        notifyFinished(percent, downloadedBytes);
        return result;
    }

    /**
     * The tracker hears every call, but listeners are asked only for resources over minSize or at
     * 100 percent. A listener that returns true is removed. If that happens below 100 percent, the
     * tracker is told a target was reached. Once the list is empty, canContinue stops a limited
     * run.
     */
    private synchronized void updateProgress(final int percent, final long fileSize) {
        if (lastPercent != percent) {
            lastPercent = percent;
        }
        DownloadTracker.getInstance().onDownloadProgress(url, filePath, contentLength, fileSize, percent, false);
        var progressSmallFile = contentLength > minSize || percent == 100;
        var finished = false;
        if (progressSmallFile) {
            for (Iterator<ProgressListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                ProgressListener listener = iterator.next();
                if (listener.shouldContinue(percent, fileSize, contentLength)) {
                    finished = percent != 100;
                    iterator.remove();
                }
            }
        }
        if (finished) {
            DownloadTracker.getInstance().onProgressReached(url, filePath, contentLength, fileSize, percent);
        }
    }

    /**
     * onProgress follows a 100 percent finish, and onComplete follows a failure reported through
     * notifyError.
     */
    public abstract static class TaskListener {
        /** Called when the download reached 100 percent. */
        public abstract void onProgress(long contentLength, long requestTime,
                                        long connectTime, long downloadTime, long totalTime);

        /** Called when loading failed. */
        public abstract void onComplete(String errorCode, String errorMsg,
                                        long contentLength, long requestTime, long downloadTime,
                                        long totalTime);

    }

    /**
     * Result of a duration probe: bytes is the buffered size, durationMs is -1 when unknown,
     * elapsedMs is how long the probe took, and percent is the progress worked out from them.
     */
    public final class ProgressInfo {
        long bytes;
        long durationMs;
        long elapsedMs;
        int percent;

        public ProgressInfo(long bytes, long durationMs, long elapsedMs, int percent) {
            this.bytes = bytes;
            this.durationMs = durationMs;
            this.elapsedMs = elapsedMs;
            this.percent = percent;
        }

        public final long getDurationMs() {
            return durationMs;
        }

        public final long getElapsedMs() {
            return elapsedMs;
        }
        public final long getBytes() {
            return bytes;
        }

        public final int getPercent() {
            return percent;
        }
    }

    /**
     * From shouldContinue, a return of true removes the listener from the task; when no listeners
     * remain, a limited download stops.
     */
    public abstract static class ProgressListener {
        /** Receives the result of the duration probe. */
        public abstract void onProgressInfo(ProgressInfo info);

        /** Returns true when the listener is done and can be removed. */
        public abstract boolean shouldContinue(int percent,
                                               long fileSize,
                                               long totalSize);

        /** Called when loading failed. */
        public abstract void onError(String errorCode, String errorMsg);

    }
}
