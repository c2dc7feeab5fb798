package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_main_activity.xml}.
 * An empty page; DramaPageFragment builds it by hand from its root.
 */
public final class FragmentMainActivityBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;

    public FragmentMainActivityBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /** The form hand-built callers use; {@code kind} tells nothing more about the views. */
    public FragmentMainActivityBinding(@NonNull ConstraintLayout rootLayout, int kind) {
        this(rootLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainActivityBinding bind(@NonNull View rootView) {
        return new FragmentMainActivityBinding((ConstraintLayout) rootView);
    }
}
