package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_language.xml}.
 * The language picker: the language list, a native ad slot and the confirm button.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final NativeAdBinding adLayout;
    @NonNull public final TextView confirmButton;

    private ActivityLanguageBinding(@NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer, @NonNull NativeAdBinding adLayout, @NonNull TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        return new ActivityLanguageBinding((LinearLayout) rootView,
                Views.<Toolbar>require(rootView, R.id.toolbar),
                Views.<RecyclerView>require(rootView, R.id.recycler_view),
                Views.<FrameLayout>require(rootView, R.id.ad_container),
                NativeAdBinding.bind(Views.require(rootView, R.id.ad_layout)),
                Views.<TextView>require(rootView, R.id.confirm_button));
    }
}
