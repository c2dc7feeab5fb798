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
 * Hand-written view binding for {@code res/layout/fragment_menu.xml}.
 * The "mine" tab: one row per menu entry.
 */
public final class FragmentMenuBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView historyItem;
    @NonNull public final TextView collectItem;
    @NonNull public final TextView languageItem;
    @NonNull public final TextView rateItem;
    @NonNull public final TextView mailItem;
    @NonNull public final TextView linkItem;

    private FragmentMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView historyItem, @NonNull TextView collectItem, @NonNull TextView languageItem, @NonNull TextView rateItem, @NonNull TextView mailItem, @NonNull TextView linkItem) {
        this.rootLayout = rootLayout;
        this.historyItem = historyItem;
        this.collectItem = collectItem;
        this.languageItem = languageItem;
        this.rateItem = rateItem;
        this.mailItem = mailItem;
        this.linkItem = linkItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        return new FragmentMenuBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.history_item),
                Views.<TextView>require(rootView, R.id.collect_item),
                Views.<TextView>require(rootView, R.id.language_item),
                Views.<TextView>require(rootView, R.id.rate_item),
                Views.<TextView>require(rootView, R.id.mail_item),
                Views.<TextView>require(rootView, R.id.link_item));
    }
}
