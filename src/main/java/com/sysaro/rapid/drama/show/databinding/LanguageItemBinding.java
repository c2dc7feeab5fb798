package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/language_item.xml}.
 * One language row: its name and the selection mark (selected state).
 */
public final class LanguageItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView tvName;
    @NonNull public final ImageView icSelect;

    private LanguageItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvName, @NonNull ImageView icSelect) {
        this.rootLayout = rootLayout;
        this.tvName = tvName;
        this.icSelect = icSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        return new LanguageItemBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.tv_name),
                Views.<ImageView>require(rootView, R.id.ic_select));
    }
}
