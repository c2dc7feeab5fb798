package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/episode_cell.xml}.
 * One episode cell of the episode grid: background (view3), number (view2), playing animation (view4), lock (view1).
 */
public final class EpisodeCellBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final ConstraintLayout view3;
    @NonNull public final AppCompatTextView view2;
    @NonNull public final LottieAnimationView view4;
    @NonNull public final AppCompatImageView view1;

    private EpisodeCellBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout view3, @NonNull AppCompatTextView view2, @NonNull LottieAnimationView view4, @NonNull AppCompatImageView view1) {
        this.rootLayout = rootLayout;
        this.view3 = view3;
        this.view2 = view2;
        this.view4 = view4;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpisodeCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates with the parent's layout params, without attaching (list rows). */
    @NonNull
    public static EpisodeCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EpisodeCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeCellBinding bind(@NonNull View rootView) {
        return new EpisodeCellBinding((FrameLayout) rootView,
                Views.<ConstraintLayout>require(rootView, R.id.view3),
                Views.<AppCompatTextView>require(rootView, R.id.view2),
                Views.<LottieAnimationView>require(rootView, R.id.view4),
                Views.<AppCompatImageView>require(rootView, R.id.view1));
    }
}
