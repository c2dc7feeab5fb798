package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_qn_play.xml}.
 * The episode pager screen: a vertical pager of episodes, the title bar, the collect button, a mask and the loading state.
 */
public final class PagerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final View maskView;
    @NonNull public final LottieAnimationView collectButton;
    @NonNull public final LoadingBinding loadingLayout;

    private PagerBinding(@NonNull FrameLayout rootLayout, @NonNull ViewPager2 viewPager, @NonNull TitleBarBinding titleBar, @NonNull View maskView, @NonNull LottieAnimationView collectButton, @NonNull LoadingBinding loadingLayout) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.titleBar = titleBar;
        this.maskView = maskView;
        this.collectButton = collectButton;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qn_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        return new PagerBinding((FrameLayout) rootView,
                Views.<ViewPager2>require(rootView, R.id.view_pager),
                TitleBarBinding.bind(Views.require(rootView, R.id.title_bar)),
                Views.<View>require(rootView, R.id.mask_view),
                Views.<LottieAnimationView>require(rootView, R.id.collect_button),
                LoadingBinding.bind(Views.require(rootView, R.id.loading_layout)));
    }
}
