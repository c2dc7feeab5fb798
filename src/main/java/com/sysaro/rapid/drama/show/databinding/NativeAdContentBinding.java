package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/dialog_episode_select.xml}.
 * The episode select dialog: close (b), cover (c), subtitle (d), title (e), the range tabs (f) and the
 * episode pages (g, also viewPager).
 */
public final class NativeAdContentBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final AppCompatImageView c;
    @NonNull public final TextView e;
    @NonNull public final TextView d;
    @NonNull public final TextView b;
    @NonNull public final RecyclerView f;
    @NonNull public final ViewPager2 g;

    // The same views under the other names the callers read.
    @NonNull public final ViewPager2 viewPager;

    private NativeAdContentBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView c, @NonNull TextView e, @NonNull TextView d, @NonNull TextView b, @NonNull RecyclerView f, @NonNull ViewPager2 g) {
        this.rootLayout = rootLayout;
        this.c = c;
        this.e = e;
        this.d = d;
        this.b = b;
        this.f = f;
        this.g = g;
        this.viewPager = g;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NativeAdContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_episode_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdContentBinding bind(@NonNull View rootView) {
        return new NativeAdContentBinding((LinearLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.cover),
                Views.<TextView>require(rootView, R.id.title),
                Views.<TextView>require(rootView, R.id.subtitle),
                Views.<TextView>require(rootView, R.id.close_button),
                Views.<RecyclerView>require(rootView, R.id.range_list),
                Views.<ViewPager2>require(rootView, R.id.episode_pager));
    }
}
