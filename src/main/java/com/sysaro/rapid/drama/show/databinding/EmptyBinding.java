package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/empty_view.xml}.
 * The empty state of a list screen; callers hide and show it through root, rootView or container.
 */
public final class EmptyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;

    // The same views under the other names the callers read.
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout container;

    private EmptyBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        this.container = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyBinding bind(@NonNull View rootView) {
        return new EmptyBinding((LinearLayout) rootView);
    }
}
