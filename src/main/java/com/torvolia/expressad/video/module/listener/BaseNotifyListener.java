/*
 * Base VideoEventListener whose onEvent turns the payload into a string without keeping it;
 * subclasses call it before their own handling.
 */
package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.video.module.event.VideoEventListener;

import java.util.Objects;

public class BaseNotifyListener implements VideoEventListener {
    protected static final String TAG = "NotifyListener";
    @Override
    public void onEvent(int event, Object obj) {
        Objects.toString(obj);
    }
}
