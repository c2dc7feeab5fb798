package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_guide.xml}.
 * The first-start guide: tips, a native ad slot (nativeView, also read as adContainer, holding the ad card
 * nativeAdLayout, also read as adLayout) and the continue area. GuideActivity builds it by hand, so the
 * constructor is public; nativeView takes the ad SDK's native container, a FrameLayout.
 */
public final class GuideBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final FrameLayout clickArea;
    @NonNull public final FrameLayout nativeView;
    @NonNull public final NativeAdBinding nativeAdLayout;

    // The same views under the other names the callers read.
    @NonNull public final FrameLayout adContainer;
    @NonNull public final NativeAdBinding adLayout;

    public GuideBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout clickArea, @NonNull FrameLayout nativeView, @NonNull NativeAdBinding nativeAdLayout) {
        this.rootLayout = rootLayout;
        this.clickArea = clickArea;
        this.nativeView = nativeView;
        this.nativeAdLayout = nativeAdLayout;
        this.adContainer = nativeView;
        this.adLayout = nativeAdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        Views.require(rootView, R.id.guide_image_top);
        Views.require(rootView, R.id.guide_title);
        Views.require(rootView, R.id.guide_subtitle);
        Views.require(rootView, R.id.guide_animation);
        Views.require(rootView, R.id.guide_tip_1);
        Views.require(rootView, R.id.guide_tip_2);
        Views.require(rootView, R.id.guide_tip_3);
        Views.require(rootView, R.id.guide_image_bottom);
        return new GuideBinding((LinearLayout) rootView,
                Views.<FrameLayout>require(rootView, R.id.click_area),
                Views.<FrameLayout>require(rootView, R.id.native_view),
                NativeAdBinding.bind(Views.require(rootView, R.id.native_ad_layout)));
    }
}
