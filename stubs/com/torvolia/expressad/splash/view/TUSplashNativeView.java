package com.torvolia.expressad.splash.view;

import android.content.Context;
import android.widget.TextView;

import com.torvolia.expressad.splash.model.SplashConfig;

/** Stand-in (closed ad SDK): a native splash view; shows the campaign's title (the closed renderer is not rebuilt). */
public class TUSplashNativeView extends TextView {
    public TUSplashNativeView(Context context, TUSplashView splashView, SplashConfig config) {
        super(context);
        setText(config != null && config.campaign != null && config.campaign.getId() != null ? config.campaign.getId() : "");
    }
}
