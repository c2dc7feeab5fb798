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
 * Hand-written view binding for {@code res/layout/list_header.xml}.
 * The header row of the drama list with its action button.
 */
public final class ListHeaderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView actionButton;

    private ListHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        return new ListHeaderBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.action_button));
    }
}
