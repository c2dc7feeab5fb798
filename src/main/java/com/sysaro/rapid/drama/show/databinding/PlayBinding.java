package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_play.xml}.
 * The drama player screen: back button and title over the player fragment, with error and loading states.
 */
public final class PlayBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ImageView backView;
    @NonNull public final TextView titleView;
    @NonNull public final ErrorBinding errorLayout;
    @NonNull public final LoadingBinding loadingLayout;

    private PlayBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backView, @NonNull TextView titleView, @NonNull ErrorBinding errorLayout, @NonNull LoadingBinding loadingLayout) {
        this.rootLayout = rootLayout;
        this.backView = backView;
        this.titleView = titleView;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayBinding bind(@NonNull View rootView) {
        return new PlayBinding((LinearLayout) rootView,
                Views.<ImageView>require(rootView, R.id.back_view),
                Views.<TextView>require(rootView, R.id.title_view),
                ErrorBinding.bind(Views.require(rootView, R.id.error_layout)),
                LoadingBinding.bind(Views.require(rootView, R.id.loading_layout)));
    }
}
