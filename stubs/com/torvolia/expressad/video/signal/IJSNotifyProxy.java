package com.torvolia.expressad.video.signal;

import com.torvolia.expressad.video.module.TUVideoView;

/** Stand-in (closed ad SDK): player and container notices passed to the page. */
public interface IJSNotifyProxy {
    void onFinish();

    void onStatusChanged(int i);

    void onLayoutChanged(int i, int i2, int i3, int i4);

    void onAction(int i, String str);

    void onProgress(TUVideoView.ProgressInfo progressInfo);

    void onData(Object obj);
}
