package com.torvolia.expressad.splash.listener;

import android.view.View;

public interface SplashViewListener {
    void onView(View view);

    void onUrl(String url);
}
