/*
 * Gives IJSBridge a default implementation in which every bridge call has no effect, apart from
 * getInitParams returning a fixed value, so subclasses override only the calls they handle.
 */
package com.torvolia.expressad.video.signal.impl;

import android.content.res.Configuration;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.signal.IJSBridge;

import java.util.Objects;

public class DefaultJSBridge implements IJSBridge {
    protected static final String jsName = "js";

    @Override
    public void handlerPlayableException(String str) {
    }

    @Override
    public void install(AdUnitInfo adUnitInfo) {
        // Objects.toString accepts null, so install takes a null AdUnitInfo without throwing.
        Objects.toString(adUnitInfo);
    }

    @Override
    public void handleEvent(String str) {
    }

    @Override
    public void notifyCloseBtn(int i) {
    }

    @Override
    public String getInitParams() {
        // Returns an empty JSON object, so a caller that parses the init params gets a valid
        // object with no fields rather than null.
        return "{}";
    }

    @Override
    public void sendEvent(String str) {
    }

    @Override
    public void orientation(Configuration configuration) {
        Objects.toString(configuration);
    }

    @Override
    public void readyStatus(int i) {
    }

    @Override
    public void toggleCloseBtn(int i) {
    }

    @Override
    public void webviewshow() {
    }
}
