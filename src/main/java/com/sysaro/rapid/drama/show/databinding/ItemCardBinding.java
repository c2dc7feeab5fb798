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
 * Hand-written view binding for {@code res/layout/item_card.xml}.
 * A history row: cover (view1), title (view4), detail (view2) and episode (view3).
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatImageView view1;
    @NonNull public final AppCompatTextView view4;
    @NonNull public final AppCompatTextView view2;
    @NonNull public final AppCompatTextView view3;

    private ItemCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView view1, @NonNull AppCompatTextView view4, @NonNull AppCompatTextView view2, @NonNull AppCompatTextView view3) {
        this.rootLayout = rootLayout;
        this.view1 = view1;
        this.view4 = view4;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        return new ItemCardBinding((ConstraintLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.view1),
                Views.<AppCompatTextView>require(rootView, R.id.view4),
                Views.<AppCompatTextView>require(rootView, R.id.view2),
                Views.<AppCompatTextView>require(rootView, R.id.view3));
    }
}
