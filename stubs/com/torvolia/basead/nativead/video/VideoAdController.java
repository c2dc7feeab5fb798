package com.torvolia.basead.nativead.video;

/**
 * Stand-in for the closed ad SDK's VideoAdController (not in the tree): only the members the basead
 * code calls.
 */
public class VideoAdController {
    public void createView(int p0) {
    }
    public int getAdType() {
        return 0;
    }
    public android.view.View getView() {
        return null;
    }
    public static void init() {
    }
    public void play() {
    }
    public void release() {
    }
    public void setAdListener(com.torvolia.basead.listener.AdEventListener p0) {
    }
    public void setPauseState(int p0) {
    }
    public void setSceneType(int p0) {
    }
    public void setSize(int p0, int p1) {
    }
    public void startCountdown() {
    }
}
