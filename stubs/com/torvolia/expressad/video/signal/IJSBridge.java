package com.torvolia.expressad.video.signal;

import android.content.res.Configuration;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK): calls from the page to the ad over the JS bridge. */
public interface IJSBridge {
    void handlerPlayableException(String str);

    void install(AdUnitInfo adUnitInfo);

    void handleEvent(String str);

    void notifyCloseBtn(int i);

    String getInitParams();

    void sendEvent(String str);

    void orientation(Configuration configuration);

    void readyStatus(int i);

    void toggleCloseBtn(int i);

    void webviewshow();
}
