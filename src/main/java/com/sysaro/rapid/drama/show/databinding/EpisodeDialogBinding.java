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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/dialog_episode.xml}.
 * The episode picker dialog: cover, title, subtitle, close, the range tabs and the pages of episodes.
 */
public final class EpisodeDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ImageView coverImage;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView closeButton;
    @NonNull public final TabLayout tabs;
    @NonNull public final ViewPager2 pager;

    private EpisodeDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView coverImage, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView closeButton, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.title = title;
        this.subtitle = subtitle;
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeDialogBinding bind(@NonNull View rootView) {
        return new EpisodeDialogBinding((LinearLayout) rootView,
                Views.<ImageView>require(rootView, R.id.cover_image),
                Views.<TextView>require(rootView, R.id.title),
                Views.<TextView>require(rootView, R.id.subtitle),
                Views.<TextView>require(rootView, R.id.close_button),
                Views.<TabLayout>require(rootView, R.id.tabs),
                Views.<ViewPager2>require(rootView, R.id.pager));
    }
}
