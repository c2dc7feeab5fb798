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
 * Hand-written view binding for {@code res/layout/drama_card.xml}.
 * A drama grid card: cover, tag, title and status. DramaCardViewHolder builds it by hand.
 */
public final class DramaCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatImageView image;
    @NonNull public final AppCompatTextView status;
    @NonNull public final AppCompatTextView title;

    public DramaCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView image, @NonNull AppCompatTextView status, @NonNull AppCompatTextView title) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DramaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DramaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drama_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DramaCardBinding bind(@NonNull View rootView) {
        Views.require(rootView, R.id.tag);
        return new DramaCardBinding((ConstraintLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.image),
                Views.<AppCompatTextView>require(rootView, R.id.status),
                Views.<AppCompatTextView>require(rootView, R.id.title));
    }
}
