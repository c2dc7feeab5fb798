package com.torvolia.basead.ui;

import android.content.Context;
import android.view.View;

import com.torvolia.basead.monitor.AdEventMonitor;
import com.torvolia.basead.ui.component.MediaComponent;
import com.torvolia.basead.ui.improveclick.ImproveClickViewController;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's video player view of native ads. No video engine is rebuilt: it
 * keeps the player settings and forwards clicks.
 */
public class VideoPlayerView extends BaseMediaTUView {
    protected boolean muted;
    protected String autoPlay;
    protected VideoPlayer.Listener videoListener;
    protected ImproveClickViewController improveController;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void initPlayerView(OfferInfo offer, CacheConfig config, MediaComponent.ClickInfoProvider provider,
                               AdEventMonitor monitor) {
    }

    public void setIsMuted(boolean muted) {
        this.muted = muted;
    }

    public void setAutoPlay(String autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoListener(VideoPlayer.Listener listener) {
        this.videoListener = listener;
    }

    public void setPlayerOnClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setTUImproveClickViewController(ImproveClickViewController controller) {
        this.improveController = controller;
    }

    public long getVideoCurrentPosition() {
        return 0;
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void destroyPlayerView(int reason) {
        destroy();
    }
}
