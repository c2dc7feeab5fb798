package com.torvolia.expressad.videocommon.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.FileUtils;
import com.torvolia.expressad.videocommon.listener.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in (closed ad SDK): downloads one ad unit's video into the app's cache directory on the
 * given executor. States: 0 new, 1 running, 2 stopped, 4 failed, 5 done. The result callback
 * hears the URL once the ready rate (percent of the file) is reached, or the error; the state
 * listener hears each state change.
 */
public class DownloadTask {
    public static final int STATE_NEW = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_FAILED = 4;
    public static final int STATE_DONE = 5;

    private final Context context;
    private final ExecutorService executor;
    private final String unitId;
    private final long createTime = System.currentTimeMillis();
    private volatile AdUnitInfo unitInfo;
    private volatile String url;
    private volatile int state = STATE_NEW;
    private volatile long downloadedSize;
    private volatile long totalSize;
    private volatile String errorMessage;
    private volatile boolean expired;
    private volatile boolean readyNotified;
    private int readyRate = 100;
    private int downloadMode;
    private int cacheMode;
    private int adType;
    private int priority;
    private ResultCallback resultCallback;
    private VideoModuleBase stateListener;

    public DownloadTask(Context context, AdUnitInfo unitInfo, ExecutorService executor, String unitId) {
        this.context = context;
        this.unitInfo = unitInfo;
        this.executor = executor;
        this.unitId = unitId;
        this.url = unitInfo == null ? null : unitInfo.getVideoUrl();
    }

    public void start() {
        if (state == STATE_RUNNING || state == STATE_DONE || TextUtils.isEmpty(url)) {
            return;
        }
        setState(STATE_RUNNING);
        final String source = url;
        executor.execute(() -> download(source));
    }

    private void download(String source) {
        File target = new File(getFilePath());
        HttpURLConnection connection = null;
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(source).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                fail("http " + code);
                return;
            }
            totalSize = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state != STATE_RUNNING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloadedSize += read;
                    checkReady();
                }
            }
            if (totalSize <= 0) {
                totalSize = downloadedSize;
            }
            checkReady();
            setState(STATE_DONE);
        } catch (Exception e) {
            fail(e.getMessage() == null ? e.toString() : e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void checkReady() {
        if (!readyNotified && totalSize > 0 && downloadedSize * 100 >= (long) readyRate * totalSize) {
            readyNotified = true;
            ResultCallback callback = resultCallback;
            if (callback != null) {
                callback.onResult(unitInfo == null ? url : unitInfo.getVideoUrl());
            }
        }
    }

    private void fail(String message) {
        errorMessage = message;
        setState(STATE_FAILED);
        ResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onResultDetail(url, message);
        }
    }

    private void setState(int newState) {
        state = newState;
        VideoModuleBase listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(downloadedSize, newState);
        }
    }

    public void cancel() {
        if (state == STATE_RUNNING) {
            setState(STATE_STOPPED);
        }
    }

    public void release() {
        cancel();
        resultCallback = null;
        stateListener = null;
    }

    public String getFilePath() {
        File dir = new File(context.getCacheDir(), "torvolia_video");
        return new File(dir, FileUtils.toFileName(url)).getAbsolutePath();
    }

    public void clearError() { errorMessage = null; }
    public AdUnitInfo getAdUnitInfo() { return unitInfo; }
    public AdUnitInfo getUnitInfo() { return unitInfo; }
    public void setUnitInfo(AdUnitInfo unitInfo) { this.unitInfo = unitInfo; }
    public long getCreateTime() { return createTime; }
    public long getDownloadedSize() { return downloadedSize; }
    public long getTotalSize() { return totalSize; }
    public String getErrorMessage() { return errorMessage; }
    public int getState() { return state; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isExpired() { return expired; }
    public void setExpired(boolean expired) { this.expired = expired; }
    public boolean isFinished() { return state == STATE_DONE; }
    public void setAdType(int adType) { this.adType = adType; }
    public void setCacheMode(int cacheMode) { this.cacheMode = cacheMode; }
    public void setDownloadMode(int downloadMode) { this.downloadMode = downloadMode; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setReadyRate(int readyRate) { this.readyRate = readyRate; }
    public void setResultCallback(ResultCallback resultCallback) { this.resultCallback = resultCallback; }
    public void setStateListener(VideoModuleBase stateListener) { this.stateListener = stateListener; }
}
