package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/error_view.xml}.
 * The error state of a screen with a retry button; the whole view is also clickable (container).
 */
public final class ErrorBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView retryButton;

    // The same views under the other names the callers read.
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout container;
    @NonNull public final LinearLayout b;

    private ErrorBinding(@NonNull LinearLayout rootLayout, @NonNull TextView retryButton) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.rootView = rootLayout;
        this.container = rootLayout;
        this.b = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorBinding bind(@NonNull View rootView) {
        return new ErrorBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.retry_button));
    }
}
