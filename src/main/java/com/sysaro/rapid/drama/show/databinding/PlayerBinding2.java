package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_drama_player.xml}.
 * One clip of the feed: video surface, poster, play button, the collect button (placeholderImage, also
 * b and collectView), the tag include, the drama info card and the loading overlay (loadingRow, also f and
 * playingLayout). The poster is also read as c and the play button as d. DramaPlayerFragment builds it by
 * hand, so the constructor is public.
 */
public final class PlayerBinding2 implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final LottieAnimationView placeholderImage;
    @NonNull public final AppCompatImageView posterImage;
    @NonNull public final AppCompatImageView playButton;
    @NonNull public final EpisodeInfoCardBinding episodeInfo;
    @NonNull public final LoadingBinding loadingRow;
    @NonNull public final TextureView videoView;

    // The same views under the other names the callers read.
    @NonNull public final LottieAnimationView b;
    @NonNull public final LottieAnimationView collectView;
    @NonNull public final AppCompatImageView c;
    @NonNull public final AppCompatImageView d;
    @NonNull public final LoadingBinding f;
    @NonNull public final LoadingBinding playingLayout;

    public PlayerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView placeholderImage, @NonNull AppCompatImageView posterImage, @NonNull AppCompatImageView playButton, @NonNull EpisodeInfoCardBinding episodeInfo, @NonNull LoadingBinding loadingRow, @NonNull TextureView videoView) {
        this.rootLayout = rootLayout;
        this.placeholderImage = placeholderImage;
        this.posterImage = posterImage;
        this.playButton = playButton;
        this.episodeInfo = episodeInfo;
        this.loadingRow = loadingRow;
        this.videoView = videoView;
        this.b = placeholderImage;
        this.collectView = placeholderImage;
        this.c = posterImage;
        this.d = playButton;
        this.f = loadingRow;
        this.playingLayout = loadingRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drama_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding2 bind(@NonNull View rootView) {
        Views.require(rootView, R.id.error_layout);
        return new PlayerBinding2((ConstraintLayout) rootView,
                Views.<LottieAnimationView>require(rootView, R.id.placeholder_image),
                Views.<AppCompatImageView>require(rootView, R.id.poster_image),
                Views.<AppCompatImageView>require(rootView, R.id.play_button),
                EpisodeInfoCardBinding.bind(Views.require(rootView, R.id.episode_info)),
                LoadingBinding.bind(Views.require(rootView, R.id.loading_layout)),
                Views.<TextureView>require(rootView, R.id.video_view));
    }
}
