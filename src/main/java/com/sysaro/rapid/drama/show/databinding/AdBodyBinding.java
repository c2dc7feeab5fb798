package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/ad_body.xml}.
 * One tag chip (flowTag). Hand-built by TagAdapter.
 */
public final class AdBodyBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatTextView flowTag;

    public AdBodyBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView flowTag) {
        this.rootLayout = rootLayout;
        this.flowTag = flowTag;
    }

    /** The form hand-built callers use; {@code kind} tells nothing more about the views. */
    public AdBodyBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView flowTag, int kind) {
        this(rootLayout, flowTag);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdBodyBinding bind(@NonNull View rootView) {
        return new AdBodyBinding((ConstraintLayout) rootView,
                Views.<AppCompatTextView>require(rootView, R.id.flow_tag));
    }
}
