package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/episode_info.xml}.
 * One episode number cell: background (container), number, playing animation and lock indicator.
 */
public final class EpisodeInfoBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final ConstraintLayout container;
    @NonNull public final TextView numberText;
    @NonNull public final LottieAnimationView playingAnim;
    @NonNull public final ImageView indicatorImage;

    private EpisodeInfoBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout container, @NonNull TextView numberText, @NonNull LottieAnimationView playingAnim, @NonNull ImageView indicatorImage) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.numberText = numberText;
        this.playingAnim = playingAnim;
        this.indicatorImage = indicatorImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpisodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates with the parent's layout params, without attaching (list rows). */
    @NonNull
    public static EpisodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EpisodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeInfoBinding bind(@NonNull View rootView) {
        return new EpisodeInfoBinding((FrameLayout) rootView,
                Views.<ConstraintLayout>require(rootView, R.id.container),
                Views.<TextView>require(rootView, R.id.number_text),
                Views.<LottieAnimationView>require(rootView, R.id.playing_anim),
                Views.<ImageView>require(rootView, R.id.indicator_image));
    }
}
