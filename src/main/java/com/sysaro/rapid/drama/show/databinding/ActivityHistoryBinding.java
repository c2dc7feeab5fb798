package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_history.xml}.
 * The watch history list with its empty message.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyGroup;

    private ActivityHistoryBinding(@NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull TextView emptyGroup) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyGroup = emptyGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        return new ActivityHistoryBinding((LinearLayout) rootView,
                Views.<Toolbar>require(rootView, R.id.toolbar),
                Views.<RecyclerView>require(rootView, R.id.recycler_view),
                Views.<TextView>require(rootView, R.id.empty_group));
    }
}
