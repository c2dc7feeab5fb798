package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/top_bar.xml}.
 * The feed's top bar: back button, the search box (centerLayout), the right button and the
 * continue-watching card (historyView, also b) with its episode text (d), title (e) and cover (f).
 */
public final class TopBarBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final ConstraintLayout centerLayout;
    @NonNull public final AppCompatImageView rightButton;
    @NonNull public final LinearLayout historyView;
    @NonNull public final AppCompatImageView f;
    @NonNull public final AppCompatTextView e;
    @NonNull public final AppCompatTextView d;

    // The same views under the other names the callers read.
    @NonNull public final LinearLayout b;

    private TopBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout centerLayout, @NonNull AppCompatImageView rightButton, @NonNull LinearLayout historyView, @NonNull AppCompatImageView f, @NonNull AppCompatTextView e, @NonNull AppCompatTextView d) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.centerLayout = centerLayout;
        this.rightButton = rightButton;
        this.historyView = historyView;
        this.f = f;
        this.e = e;
        this.d = d;
        this.b = historyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarBinding bind(@NonNull View rootView) {
        return new TopBarBinding((ConstraintLayout) rootView,
                Views.<AppCompatImageView>require(rootView, R.id.back_button),
                Views.<ConstraintLayout>require(rootView, R.id.center_layout),
                Views.<AppCompatImageView>require(rootView, R.id.right_button),
                Views.<LinearLayout>require(rootView, R.id.history_view),
                Views.<AppCompatImageView>require(rootView, R.id.history_cover),
                Views.<AppCompatTextView>require(rootView, R.id.history_title),
                Views.<AppCompatTextView>require(rootView, R.id.history_episode));
    }
}
