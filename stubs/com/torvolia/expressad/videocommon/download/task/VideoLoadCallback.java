package com.torvolia.expressad.videocommon.download.task;

/** Stand-in (closed ad SDK): outcome of a campaign video load. */
public interface VideoLoadCallback {
    void onSuccess(String md5);

    void onError(String message, String videoUrl);
}
