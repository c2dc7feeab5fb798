package com.bytedance.sdk.shortplay.core.feed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.view.PSErrorView;
import com.bytedance.sdk.shortplay.api.view.PSPlayLoadingView;
import com.bytedance.sdk.shortplay.api.view.PSSeekBar;
import com.bytedance.sdk.shortplay.core.EventTracker;
import com.bytedance.sdk.shortplay.core.PlayData;
import com.bytedance.sdk.shortplay.core.ResolutionEvent;
import com.bytedance.sdk.shortplay.core.ShortPlayRequests;
import com.bytedance.sdk.shortplay.core.VideoPlayer;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.Error;
import com.sysaro.rapid.drama.show.R;


/**
 * One page of the player: an episode's video (a VideoPlayer over a TextureView) with its cover,
 * loading animation, progress bar, error view with retry, bottom title and description and the
 * host's control views; or a draw ad. The active page plays, after the host unlocks a locked
 * episode.
 */
public final class FeedViewHolder extends RecyclerView.ViewHolder implements VideoPlayer.PlayerListener,
        TextureView.SurfaceTextureListener {
    private final FeedAdapter adapter;
    private final DetailCallbacks callbacks;
    private final PSSDK.DetailPageConfig config;
    private final VideoPlayer player;
    private final ImageView cover;
    private final PSPlayLoadingView loading;
    private final PSSeekBar seekBar;
    private final PSErrorView errorView;
    private final TextView titleText;
    private final TextView descText;
    private final LinearLayout controls;
    private FeedItem item;
    private boolean active;

    FeedViewHolder(@NonNull View itemView, FeedAdapter adapter, int viewType) {
        super(itemView);
        this.adapter = adapter;
        this.callbacks = adapter.callbacks;
        this.config = adapter.detailConfig;
        if (viewType == FeedAdapter.TYPE_AD) {
            player = null;
            cover = null;
            loading = null;
            seekBar = null;
            errorView = null;
            titleText = null;
            descText = null;
            controls = null;
            return;
        }
        TextureView textureView = itemView.findViewById(R.id.lib_ss_texture);
        textureView.setSurfaceTextureListener(this);
        player = new VideoPlayer(itemView.getContext(), textureView, config, callbacks);
        player.listener = this;
        cover = itemView.findViewById(R.id.lib_ss_cover);
        if (config.defaultCoverImage != null) {
            cover.setImageDrawable(config.defaultCoverImage);
        }
        loading = itemView.findViewById(R.id.lib_ss_loading);
        seekBar = itemView.findViewById(R.id.lib_ss_seekbar);
        ((ViewGroup.MarginLayoutParams) seekBar.getLayoutParams()).bottomMargin = config.videoProgressBarMarginToBottom;
        seekBar.setSeekBarChangeListener(new PSSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(PSSeekBar bar) {
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(PSSeekBar bar) {
                player.seekTo(bar.getProgress());
            }
        });
        errorView = itemView.findViewById(R.id.lib_ss_error);
        errorView.setRetryClickListener(this::retry);
        titleText = itemView.findViewById(R.id.lib_ss_bottom_title);
        descText = itemView.findViewById(R.id.lib_ss_bottom_desc);
        styleText(titleText, PSSDK.DetailPageConfig.TEXT_POS_BOTTOM_TITLE);
        styleText(descText, PSSDK.DetailPageConfig.TEXT_POS_BOTTOM_DESC);
        controls = itemView.findViewById(R.id.lib_ss_controls);
        itemView.setOnClickListener(v -> onVideoClicked());
        updateControls();
    }

    private void styleText(TextView view, int pos) {
        view.setVisibility(config.textVisibility.get(pos, true) ? View.VISIBLE : View.GONE);
        int size = config.textSizes.get(pos, -1);
        if (size > 0) view.setTextSize(size);
        int color = config.textColors.get(pos, 0);
        if (color != 0) view.setTextColor(color);
        Typeface face = config.textTypeFaces.get(pos, null);
        if (face != null) view.setTypeface(face);
    }

    private PlayData playData() {
        return item instanceof VideoFeedItem ? ((VideoFeedItem) item).playData : null;
    }

    void bind(FeedItem feedItem) {
        if (player == null) {
            FrameLayout container = (FrameLayout) itemView;
            container.removeAllViews();
            View adView = ((AdPlaceholderItem) feedItem).adView;
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
            item = feedItem;
            return;
        }
        PlayData old = playData();
        item = feedItem;
        PlayData data = playData();
        if (old != data) {
            player.release();
            player.engine = null;
            seekBar.setProgress(0, false);
            cover.setVisibility(View.VISIBLE);
        }
        ShortPlay drama = adapter.shortPlay;
        titleText.setText(drama.title);
        descText.setText(drama.desc);
        VideoFeedItem video = (VideoFeedItem) feedItem;
        errorView.setVisibility(video.error != null ? View.VISIBLE : View.GONE);
        if (data == null) {
            loading.setVisibility(video.error != null ? View.GONE : View.VISIBLE);
            if (video.error == null) {
                callbacks.requestPreload(new PlayData(drama, new EpisodeData(video.index)));
            }
            return;
        }
        player.setPlayData(data);
        if (active) {
            startPlayback();
        }
    }

    /** Moves the host's control views onto this page and binds them to its episode. */
    private void bindControls() {
        PlayData data = playData();
        if (data == null) return;
        ShortPlay drama = adapter.shortPlay;
        for (View view : adapter.controlViews()) {
            if (view.getParent() != controls) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                controls.addView(view);
            }
            if (view instanceof PSSDK.IControlStatusView) {
                view.setOnClickListener(v -> onControlClicked((PSSDK.IControlStatusView) v));
            }
            if (view instanceof PSSDK.IControlView) {
                ((PSSDK.IControlView) view).bindItemData(callbacks.getFragment(), drama, data.episode.index);
            }
            if (view instanceof PSSDK.IControlStatusView) {
                PSSDK.IControlStatusView status = (PSSDK.IControlStatusView) view;
                boolean selected = status.getControlViewType() == PSSDK.ControlViewType.Like ? data.episode.isLiked
                        : drama.isCollected;
                status.setCurrentStatus(drama, data.episode.index,
                        selected ? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal,
                        new PSSDK.StatusExtraInfo(drama, data.episode));
            }
        }
    }

    private void retry() {
        if (!(item instanceof VideoFeedItem)) return;
        VideoFeedItem video = (VideoFeedItem) item;
        video.error = null;
        errorView.setVisibility(View.GONE);
        if (video.playData == null) {
            loading.setVisibility(View.VISIBLE);
            callbacks.requestPreload(new PlayData(adapter.shortPlay, new EpisodeData(video.index)));
        } else {
            player.release();
            startPlayback();
        }
    }

    /** Plays the episode, first asking the host to unlock it when it is locked. */
    private void startPlayback() {
        PlayData data = playData();
        if (data == null || !active) return;
        bindControls();
        if (callbacks.isNeedBlock(adapter.shortPlay, data.episode.index)) {
            data.isLocked = true;
            cover.setVisibility(View.VISIBLE);
            callbacks.showUnlockAd(data, () -> {
                data.isLocked = false;
                if (active && playData() == data) startPlayback();
            });
            return;
        }
        player.setMute(callbacks.isMuted());
        player.play(false);
        applySpeed();
    }

    public void activate() {
        active = true;
        if (player == null) return;
        if (playData() != null) {
            startPlayback();
        }
    }

    public void stop() {
        active = false;
        if (player == null) return;
        player.release();
        loading.setVisibility(View.GONE);
        seekBar.setProgress(0, false);
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void play() {
        if (player != null && active) startPlayback();
    }

    public void onHostPause() {
        pause();
    }

    public void release() {
        active = false;
        if (player == null) return;
        player.release();
        player.listener = null;
    }

    public void seekTo(int seconds) {
        if (player != null) player.seekTo(seconds);
    }

    public void setMuted(boolean muted) {
        if (player != null) player.setMute(muted);
    }

    public void setResolution(Resolution resolution) {
        if (player == null || player.engine == null) return;
        Resolution current = player.engine.getCurrentResolution();
        player.engine.configResolution(resolution);
        EventTracker.report("player_resolution_change", playData(), null,
                new ResolutionEvent(player, current, resolution));
        player.notifyVideoInfo(player.engine.getCurrentResolution());
    }

    void applySpeed() {
        if (player != null && player.engine != null) player.engine.setSpeed(adapter.speed);
    }

    void updateControls() {
        if (player == null) return;
        int visibility = adapter.controlsVisible ? View.VISIBLE : View.GONE;
        controls.setVisibility(visibility);
        seekBar.setVisibility(config.displayProgressBar && adapter.controlsVisible ? View.VISIBLE : View.GONE);
        styleText(titleText, PSSDK.DetailPageConfig.TEXT_POS_BOTTOM_TITLE);
        styleText(descText, PSSDK.DetailPageConfig.TEXT_POS_BOTTOM_DESC);
        if (!adapter.controlsVisible) {
            titleText.setVisibility(View.GONE);
            descText.setVisibility(View.GONE);
        }
    }

    private void onVideoClicked() {
        if (config.videoClickInterceptor != null && config.videoClickInterceptor.onInterceptClick()) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            play();
        }
        callbacks.onExitImmersiveRequested();
    }

    private void onControlClicked(PSSDK.IControlStatusView view) {
        PlayData data = playData();
        if (data == null) return;
        ShortPlay drama = adapter.shortPlay;
        int index = data.episode.index;
        PSSDK.ControlStatus status = view.onClicked(drama, index, view.getCurrentStatus(drama, index));
        boolean on = status == PSSDK.ControlStatus.Selected;
        if (view.getControlViewType() == PSSDK.ControlViewType.Like) {
            data.episode.isLiked = on;
            ShortPlayRequests.reportLike(data, on, null);
        } else if (view.getControlViewType() == PSSDK.ControlViewType.Collect) {
            drama.isCollected = on;
            ShortPlayRequests.reportCollect(drama, on, null);
        }
    }

    @Override
    public void onProgress(int second) {
        seekBar.setProgress(second, false);
    }

    @Override
    public void onDuration(long duration) {
        seekBar.setMax((int) (duration / 1000));
    }

    @Override
    public void onVideoInfo(PSSDK.VideoPlayInfo videoPlayInfo) {
        PlayData data = playData();
        if (data != null) callbacks.onVideoInfoFetched(adapter.shortPlay, data.episode.index, videoPlayInfo);
    }

    @Override
    public void onPlayerStateChanged(int state) {
        PlayData data = playData();
        if (data != null && (state == PSSDK.PLAYBACK_STATE_PLAY || state == PSSDK.PLAYBACK_STATE_PAUSE)) {
            callbacks.onVideoPlayStateChanged(adapter.shortPlay, data.episode.index, state);
        }
    }

    @Override
    public void onPlayError(Error error) {
        loading.setVisibility(View.GONE);
        if (!callbacks.onPlayFailed(new PSSDK.ErrorInfo(error.code, error.description))) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRenderStarted() {
        cover.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        PlayData data = playData();
        if (data != null) callbacks.onShortPlayPlayed(adapter.shortPlay, data.episode.index);
    }

    @Override
    public void onCompleted() {
        PlayData data = playData();
        if (data != null) callbacks.onVideoPlayCompleted(adapter.shortPlay, data.episode.index);
    }

    @Override
    public void onPaused() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaying() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onPrepare2() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        player.surface = new Surface(texture);
        if (player.engine != null) player.engine.setSurface(player.surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (player.surface != null) player.surface.release();
        player.surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
