package com.sysaro.rapid.drama.show.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding built by hand by its callers over two small layouts: kind 1 is
 * {@code res/layout/dialog_category.xml} (close image, category grid; DialogHolderAlt), kind 2 is
 * {@code res/layout/episode_range_item.xml} (indicator c, label d; EpisodeIndexViewHolder2).
 */
public final class EpisodeIndexItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final View imageView;
    @NonNull public final View recyclerView;

    // The same views under the other names the callers read.
    @NonNull public final View c;
    @NonNull public final View d;

    public EpisodeIndexItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View first, @NonNull View second, int kind) {
        this.rootLayout = rootLayout;
        this.imageView = first;
        this.recyclerView = second;
        this.c = first;
        this.d = second;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
