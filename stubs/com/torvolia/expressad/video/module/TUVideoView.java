package com.torvolia.expressad.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (closed ad SDK): the reward video player view. The closed player is not rebuilt; it
 * keeps the operations asked of it (close button, sound, progress, playback) as its state.
 */
public class TUVideoView extends FrameLayout {
    public List<AdUnitInfo> mCampOrderViewData = new ArrayList<>();
    public int mCampaignSize;
    public int mCurrPlayNum = 1;
    public int closeState = -1;
    public int soundState = -1;
    public int progressState = -1;
    public int videoState = -1;
    public int videoSkipTime = -1;
    public boolean cover;
    public boolean alertShowing;
    public AdUnitInfo campaign;

    public TUVideoView(Context context) {
        super(context);
    }

    /** Play progress as the listeners receive it (positions in seconds). */
    public static class ProgressData {
        public int currentPosition;
        public int duration;
        public boolean closeShown;

        public ProgressData(int currentPosition, int duration, boolean closeShown) {
            this.currentPosition = currentPosition;
            this.duration = duration;
            this.closeShown = closeShown;
        }
    }

    /** Play progress as the JS side receives it. */
    public static class ProgressInfo {
    }

    public void closeVideoOperate(int close, int view) { closeState = view; }
    public void soundOperate(int mute, int view) { soundState = view; }
    public void progressOperate(int progress, int view) { progressState = view; }
    public void videoOperate(int operation) { videoState = operation; }
    public void setCover(boolean cover) { this.cover = cover; }
    public void showAlertView() { alertShowing = true; }
    public void alertWebViewShowed() { alertShowing = true; }
    public void dismissAllAlert() { alertShowing = false; }
    public void setCampaign(AdUnitInfo campaign) { this.campaign = campaign; }
    public int getVideoSkipTime() { return videoSkipTime; }
    public int getBorderViewWidth() { return getWidth(); }
    public int getBorderViewHeight() { return getHeight(); }
    public int getBorderViewRadius() { return 0; }
}
