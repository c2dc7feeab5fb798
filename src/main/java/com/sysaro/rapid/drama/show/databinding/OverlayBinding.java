package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_video_player.xml}.
 * One episode page: the video surface (e), the cover image (b, also cover), the back button (c), the
 * pause icon, the loading overlay (d, also loading) and the seek bar (f, also progressBar).
 */
public final class OverlayBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final TextureView e;
    @NonNull public final ImageView b;
    @NonNull public final ImageView c;
    @NonNull public final ImageView pauseIcon;
    @NonNull public final LoadingBinding d;
    @NonNull public final SeekBar f;

    // The same views under the other names the callers read.
    @NonNull public final ImageView cover;
    @NonNull public final LoadingBinding loading;
    @NonNull public final SeekBar progressBar;

    private OverlayBinding(@NonNull FrameLayout rootLayout, @NonNull TextureView e, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView pauseIcon, @NonNull LoadingBinding d, @NonNull SeekBar f) {
        this.rootLayout = rootLayout;
        this.e = e;
        this.b = b;
        this.c = c;
        this.pauseIcon = pauseIcon;
        this.d = d;
        this.f = f;
        this.cover = b;
        this.loading = d;
        this.progressBar = f;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        return new OverlayBinding((FrameLayout) rootView,
                Views.<TextureView>require(rootView, R.id.texture_view),
                Views.<ImageView>require(rootView, R.id.cover),
                Views.<ImageView>require(rootView, R.id.back_button),
                Views.<ImageView>require(rootView, R.id.pause_icon),
                LoadingBinding.bind(Views.require(rootView, R.id.loading)),
                Views.<SeekBar>require(rootView, R.id.seek_bar));
    }
}
