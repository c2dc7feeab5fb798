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
 * Hand-written view binding for {@code res/layout/fragment_native_ad2.xml}.
 * A page holding one native ad: nativeAdView is the ad container, adLayout (also adContentLayout) the card.
 */
public final class FragmentNativeAd2Binding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final FrameLayout nativeAdView;
    @NonNull public final NativeAdBinding adLayout;

    // The same views under the other names the callers read.
    @NonNull public final NativeAdBinding adContentLayout;

    private FragmentNativeAd2Binding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout nativeAdView, @NonNull NativeAdBinding adLayout) {
        this.rootLayout = rootLayout;
        this.nativeAdView = nativeAdView;
        this.adLayout = adLayout;
        this.adContentLayout = adLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNativeAd2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNativeAd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_native_ad2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNativeAd2Binding bind(@NonNull View rootView) {
        return new FragmentNativeAd2Binding((LinearLayout) rootView,
                Views.<FrameLayout>require(rootView, R.id.native_ad_view),
                NativeAdBinding.bind(Views.require(rootView, R.id.ad_layout)));
    }
}
