package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for a state overlay included in a screen: {@code res/layout/empty_view.xml}
 * or the loading overlay {@code res/layout/loading.xml}. Its callers only show and hide it, through
 * container or b.
 */
public final class StateBinding implements ViewBinding {
    @NonNull private final View rootLayout;

    // The same view under the other names the callers read.
    @NonNull public final View container;
    @NonNull public final View b;

    private StateBinding(@NonNull View rootLayout) {
        this.rootLayout = rootLayout;
        this.container = rootLayout;
        this.b = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateBinding bind(@NonNull View rootView) {
        return new StateBinding(rootView);
    }

    /** The loading overlay's form of {@link #bind}. */
    @NonNull
    public static StateBinding bindLoading(@NonNull View rootView) {
        return bind(rootView);
    }
}
