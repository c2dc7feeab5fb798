/*
 * Gives IJSNotifyProxy a default implementation whose notifications have no effect;
 * VideoContainerNotifyProxy extends it and overrides only onAction.
 */
package com.torvolia.expressad.video.signal.impl;

import com.torvolia.expressad.video.module.TUVideoView;
import com.torvolia.expressad.video.signal.IJSNotifyProxy;

import java.util.Objects;

public class DefaultJSNotifyProxy implements IJSNotifyProxy {
    protected static final String tagName = "DefaultJSNotifyProxy";

    @Override
    public void onFinish() {
    }

    @Override
    public void onStatusChanged(int i) {
    }

    @Override
    public void onLayoutChanged(int i, int i2, int i3, int i4) {
    }

    @Override
    public void onAction(int i, String str) {
    }

    @Override
    public void onProgress(TUVideoView.ProgressInfo progressInfo) {
        // Unlike onData, this dereferences its argument, so a null progressInfo throws
        // NullPointerException.
        progressInfo.toString();
    }

    @Override
    public void onData(Object obj) {
        Objects.toString(obj);
    }
}
