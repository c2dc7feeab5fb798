package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/sort_item.xml}.
 * One sort tab: the fire icon (c), the name (d) and the selection light under it (e); b is the root.
 * SortAdapter builds it by hand as (root, fire, light, name).
 */
public final class SortItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatImageView c;
    @NonNull public final AppCompatImageView e;
    @NonNull public final AppCompatTextView d;

    // The same views under the other names the callers read.
    @NonNull public final ConstraintLayout b;

    public SortItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView c, @NonNull AppCompatImageView e, @NonNull AppCompatTextView d) {
        this.rootLayout = rootLayout;
        this.c = c;
        this.e = e;
        this.d = d;
        this.b = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sort_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortItemBinding bind(@NonNull View rootView) {
        return new SortItemBinding((ConstraintLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.fire),
                Views.<AppCompatImageView>require(rootView, R.id.light),
                Views.<AppCompatTextView>require(rootView, R.id.name));
    }
}
