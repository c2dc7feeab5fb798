package com.torvolia.expressad.video.signal;

import android.content.res.Configuration;

/** Stand-in (closed ad SDK): activity lifecycle calls the JS layer receives. */
public interface IJSActivity {
    void onResume();

    int getState();

    void onDestroy();

    void onPause();

    void onVisibilityChanged(int i);

    void onConfigurationChanged(Configuration configuration);

    void onStart();

    void onStop();

    void onBackPressed();

    void onRestart();
}
