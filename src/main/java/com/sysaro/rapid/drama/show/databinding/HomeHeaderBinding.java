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
 * Hand-written view binding for {@code res/layout/home_header.xml}.
 * The home header: the left button, the search box (centerLayout) and the right button with its tip dot.
 */
public final class HomeHeaderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView leftIcon;
    @NonNull public final LinearLayout centerLayout;
    @NonNull public final FrameLayout rightIcon;
    @NonNull public final View tipView;

    private HomeHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView leftIcon, @NonNull LinearLayout centerLayout, @NonNull FrameLayout rightIcon, @NonNull View tipView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.centerLayout = centerLayout;
        this.rightIcon = rightIcon;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        return new HomeHeaderBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.left_icon),
                Views.<LinearLayout>require(rootView, R.id.center_layout),
                Views.<FrameLayout>require(rootView, R.id.right_icon),
                Views.<View>require(rootView, R.id.tip_view));
    }
}
