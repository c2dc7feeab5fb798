package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/episode_row.xml}.
 * One page of episode numbers (episodeList).
 */
public final class EpisodeRowBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final RecyclerView episodeList;

    private EpisodeRowBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView episodeList) {
        this.rootLayout = rootLayout;
        this.episodeList = episodeList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpisodeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates with the parent's layout params, without attaching (list rows). */
    @NonNull
    public static EpisodeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EpisodeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeRowBinding bind(@NonNull View rootView) {
        return new EpisodeRowBinding((FrameLayout) rootView,
                Views.<RecyclerView>require(rootView, R.id.episode_list));
    }
}
