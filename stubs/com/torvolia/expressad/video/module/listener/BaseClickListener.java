package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.video.module.event.VideoEventListener;

/** Stand-in (closed ad SDK): base of click-area listeners; passes events on to the next listener. */
public class BaseClickListener implements VideoEventListener {
    protected final VideoEventListener listener;

    public BaseClickListener(VideoEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, Object obj) {
        if (listener != null) {
            listener.onEvent(event, obj);
        }
    }
}
