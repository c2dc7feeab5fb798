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
 * Hand-written view binding for {@code res/layout/hot_tag_item.xml}.
 * One hot tag: the hot icon (c) and the name (d); b is the root. HotTagAdapter builds it by hand.
 */
public final class HotTagItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatImageView c;
    @NonNull public final AppCompatTextView d;

    // The same views under the other names the callers read.
    @NonNull public final ConstraintLayout b;

    public HotTagItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView c, @NonNull AppCompatTextView d) {
        this.rootLayout = rootLayout;
        this.c = c;
        this.d = d;
        this.b = rootLayout;
    }

    /** The form hand-built callers use; {@code kind} tells nothing more about the views. */
    public HotTagItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView c, @NonNull AppCompatTextView d, int kind) {
        this(rootLayout, c, d);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HotTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hot_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotTagItemBinding bind(@NonNull View rootView) {
        return new HotTagItemBinding((ConstraintLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.hot),
                Views.<AppCompatTextView>require(rootView, R.id.name));
    }
}
