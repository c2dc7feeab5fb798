package com.torvolia.core.common.mix.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the closed ad SDK's mixed banner view.
 */
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
