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
 * Hand-written view binding for {@code res/layout/episode_list.xml}.
 * One page of the episode picker: the grid of episode cells.
 */
public final class EpisodeListBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final RecyclerView rcyEpisode;

    private EpisodeListBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView rcyEpisode) {
        this.rootLayout = rootLayout;
        this.rcyEpisode = rcyEpisode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates with the parent's layout params, without attaching (list rows). */
    @NonNull
    public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeListBinding bind(@NonNull View rootView) {
        return new EpisodeListBinding((FrameLayout) rootView,
                Views.<RecyclerView>require(rootView, R.id.rcy_episode));
    }
}
