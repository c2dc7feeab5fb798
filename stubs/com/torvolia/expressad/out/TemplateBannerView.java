package com.torvolia.expressad.out;

import android.content.Context;
import android.widget.FrameLayout;

import com.torvolia.basead.render.api.AdObject;

/** Stand-in (closed ad SDK): a template banner ad view; ready once its listener has heard the ad ready. */
public class TemplateBannerView extends FrameLayout implements AdObject {
    private BannerAdListener listener;
    private boolean released;

    public TemplateBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public void release() {
        released = true;
        listener = null;
        removeAllViews();
    }

    @Override
    public boolean isReady() {
        return !released && listener != null;
    }
}
