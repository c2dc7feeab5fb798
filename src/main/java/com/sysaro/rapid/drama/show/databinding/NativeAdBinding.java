package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/native_ad.xml}.
 * A native ad card: icon, headline, body, call-to-action button and media area. The ad views are
 * filled from the ad material; the whole card (adContent, container, adRoot, adButton, rootView) is
 * the view handed to the ad SDK's renderer.
 */
public final class NativeAdBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final FrameLayout iconView;
    @NonNull public final TextView headlineView;
    @NonNull public final TextView bodyView;
    @NonNull public final TextView ctaView;
    @NonNull public final FrameLayout mediaView;

    // The same views under the other names the callers read.
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout adContent;
    @NonNull public final LinearLayout container;
    @NonNull public final LinearLayout adRoot;
    @NonNull public final LinearLayout adButton;
    @NonNull public final TextView adTitle;
    @NonNull public final TextView adDescription;
    @NonNull public final FrameLayout adIcon;
    @NonNull public final TextView shortTvCta;

    private NativeAdBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout iconView, @NonNull TextView headlineView, @NonNull TextView bodyView, @NonNull TextView ctaView, @NonNull FrameLayout mediaView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.ctaView = ctaView;
        this.mediaView = mediaView;
        this.rootView = rootLayout;
        this.adContent = rootLayout;
        this.container = rootLayout;
        this.adRoot = rootLayout;
        this.adButton = rootLayout;
        this.adTitle = headlineView;
        this.adDescription = bodyView;
        this.adIcon = iconView;
        this.shortTvCta = ctaView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        return new NativeAdBinding((LinearLayout) rootView,
                Views.<FrameLayout>require(rootView, R.id.icon_view),
                Views.<TextView>require(rootView, R.id.headline_view),
                Views.<TextView>require(rootView, R.id.body_view),
                Views.<TextView>require(rootView, R.id.cta_view),
                Views.<FrameLayout>require(rootView, R.id.media_view));
    }
}
