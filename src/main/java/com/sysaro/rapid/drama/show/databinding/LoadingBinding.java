package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/loading.xml}.
 * A full-size loading overlay: a dim layer with an animation in the middle. Included by the screens
 * that show a loading state; its callers name the overlay container, loadingContainer, loadingView,
 * loadingBar, b or rootView, and the animation animation, animationView, loadingAnim or c.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final LottieAnimationView loadingAnimation;

    // The same views under the other names the callers read.
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final ConstraintLayout loadingContainer;
    @NonNull public final ConstraintLayout loadingView;
    @NonNull public final ConstraintLayout loadingBar;
    @NonNull public final ConstraintLayout b;
    @NonNull public final LottieAnimationView animation;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final LottieAnimationView loadingAnim;
    @NonNull public final LottieAnimationView c;

    private LoadingBinding(@NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView loadingAnimation) {
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.rootView = rootLayout;
        this.container = rootLayout;
        this.loadingContainer = rootLayout;
        this.loadingView = rootLayout;
        this.loadingBar = rootLayout;
        this.b = rootLayout;
        this.animation = loadingAnimation;
        this.animationView = loadingAnimation;
        this.loadingAnim = loadingAnimation;
        this.c = loadingAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        return new LoadingBinding((ConstraintLayout) rootView,
                Views.<LottieAnimationView>require(rootView, R.id.loading_animation));
    }
}
