package com.torvolia.expressad.video.module;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

/** Stand-in (closed ad SDK): the mini card shown over a reward video. */
public class TUClickMiniCardView extends FrameLayout {
    public boolean shown;

    public TUClickMiniCardView(Context context) {
        super(context);
    }

    public void webviewshow() { shown = true; }
    public void onSelfConfigurationChanged(Configuration configuration) { }
}
