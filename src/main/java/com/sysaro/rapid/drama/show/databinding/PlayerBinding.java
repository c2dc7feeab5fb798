package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_drama_video.xml}.
 * One drama video page: video surface, cover, placeholder and the loading mask, text and overlay.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final TextureView textureView;
    @NonNull public final ImageView coverImage;
    @NonNull public final View placeholder;
    @NonNull public final View loadingMask;
    @NonNull public final TextView loadingText;
    @NonNull public final LoadingBinding loading;

    private PlayerBinding(@NonNull FrameLayout rootLayout, @NonNull TextureView textureView, @NonNull ImageView coverImage, @NonNull View placeholder, @NonNull View loadingMask, @NonNull TextView loadingText, @NonNull LoadingBinding loading) {
        this.rootLayout = rootLayout;
        this.textureView = textureView;
        this.coverImage = coverImage;
        this.placeholder = placeholder;
        this.loadingMask = loadingMask;
        this.loadingText = loadingText;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drama_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        return new PlayerBinding((FrameLayout) rootView,
                Views.<TextureView>require(rootView, R.id.texture_view),
                Views.<ImageView>require(rootView, R.id.cover_image),
                Views.<View>require(rootView, R.id.placeholder),
                Views.<View>require(rootView, R.id.loading_mask),
                Views.<TextView>require(rootView, R.id.loading_text),
                LoadingBinding.bind(Views.require(rootView, R.id.loading)));
    }
}
