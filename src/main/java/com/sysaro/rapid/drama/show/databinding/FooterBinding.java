package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/footer.xml}.
 * The list footer: loading more, or the end of the list.
 */
public final class FooterBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final LinearLayout loadingContainer;
    @NonNull public final TextView endContainer;

    private FooterBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout loadingContainer, @NonNull TextView endContainer) {
        this.rootLayout = rootLayout;
        this.loadingContainer = loadingContainer;
        this.endContainer = endContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        return new FooterBinding((FrameLayout) rootView,
                Views.<LinearLayout>require(rootView, R.id.loading_container),
                Views.<TextView>require(rootView, R.id.end_container));
    }
}
