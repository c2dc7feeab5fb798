package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_collect.xml}.
 * The saved dramas list; group (also read as emptyView) shows the empty image and text. CollectActivity
 * builds it by hand, so the constructor is public.
 */
public final class CollectBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final Group group;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Toolbar toolbar;

    // The same views under the other names the callers read.
    @NonNull public final Group emptyView;

    public CollectBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group group, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.group = group;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyView = group;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectBinding bind(@NonNull View rootView) {
        Views.require(rootView, R.id.empty_image);
        Views.require(rootView, R.id.empty_text);
        return new CollectBinding((ConstraintLayout) rootView,
                Views.<Group>require(rootView, R.id.group),
                Views.<RecyclerView>require(rootView, R.id.recycler_view),
                Views.<Toolbar>require(rootView, R.id.toolbar));
    }
}
