package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_native_ad.xml}.
 * A drama grid (listSecond) under a native ad slot: adContainer holds the ad card adContent, also read
 * as adLayout and adBody. videoPlayer is a second loading overlay whose tap retries the ad.
 */
public final class FragmentNativeAdBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final NativeAdBinding adContent;
    @NonNull public final RecyclerView listSecond;
    @NonNull public final LoadingBinding loadingLayout;
    @NonNull public final LoadingBinding videoPlayer;

    // The same views under the other names the callers read.
    @NonNull public final NativeAdBinding adLayout;
    @NonNull public final NativeAdBinding adBody;

    private FragmentNativeAdBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout adContainer, @NonNull NativeAdBinding adContent, @NonNull RecyclerView listSecond, @NonNull LoadingBinding loadingLayout, @NonNull LoadingBinding videoPlayer) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.adContent = adContent;
        this.listSecond = listSecond;
        this.loadingLayout = loadingLayout;
        this.videoPlayer = videoPlayer;
        this.adLayout = adContent;
        this.adBody = adContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNativeAdBinding bind(@NonNull View rootView) {
        return new FragmentNativeAdBinding((LinearLayout) rootView,
                Views.<FrameLayout>require(rootView, R.id.ad_container),
                NativeAdBinding.bind(Views.require(rootView, R.id.ad_content)),
                Views.<RecyclerView>require(rootView, R.id.list_second),
                LoadingBinding.bind(Views.require(rootView, R.id.loading_layout)),
                LoadingBinding.bind(Views.require(rootView, R.id.video_player)));
    }
}
