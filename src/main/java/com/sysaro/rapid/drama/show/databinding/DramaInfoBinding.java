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
 * Hand-written view binding for {@code res/layout/drama_info.xml}.
 * A drama row: cover, title, status and a tag (or collect) icon. The fields are also read as b (root), c, d, e and f.
 */
public final class DramaInfoBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatImageView image;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView status;
    @NonNull public final AppCompatImageView tag;

    // The same views under the other names the callers read.
    @NonNull public final ConstraintLayout b;
    @NonNull public final AppCompatImageView c;
    @NonNull public final AppCompatTextView d;
    @NonNull public final AppCompatImageView e;
    @NonNull public final AppCompatTextView f;

    private DramaInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title, @NonNull AppCompatTextView status, @NonNull AppCompatImageView tag) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.title = title;
        this.status = status;
        this.tag = tag;
        this.b = rootLayout;
        this.c = image;
        this.d = status;
        this.e = tag;
        this.f = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DramaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates with the parent's layout params, without attaching (list rows). */
    @NonNull
    public static DramaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DramaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drama_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DramaInfoBinding bind(@NonNull View rootView) {
        return new DramaInfoBinding((ConstraintLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.image),
                Views.<AppCompatTextView>require(rootView, R.id.title),
                Views.<AppCompatTextView>require(rootView, R.id.status),
                Views.<AppCompatImageView>require(rootView, R.id.tag));
    }
}
