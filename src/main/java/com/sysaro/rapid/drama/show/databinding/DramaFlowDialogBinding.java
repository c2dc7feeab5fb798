package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/dialog_drama_flow.xml}.
 * The drama carousel dialog: title, close, the pager of covers, description, episode count and the watch button.
 */
public final class DramaFlowDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView title;
    @NonNull public final TextView closeButton;
    @NonNull public final ViewPager2 pager;
    @NonNull public final TextView description;
    @NonNull public final TextView episodeCount;
    @NonNull public final TextView confirm;

    private DramaFlowDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView title, @NonNull TextView closeButton, @NonNull ViewPager2 pager, @NonNull TextView description, @NonNull TextView episodeCount, @NonNull TextView confirm) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.closeButton = closeButton;
        this.pager = pager;
        this.description = description;
        this.episodeCount = episodeCount;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DramaFlowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DramaFlowDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_drama_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DramaFlowDialogBinding bind(@NonNull View rootView) {
        return new DramaFlowDialogBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.title),
                Views.<TextView>require(rootView, R.id.close_button),
                Views.<ViewPager2>require(rootView, R.id.pager),
                Views.<TextView>require(rootView, R.id.description),
                Views.<TextView>require(rootView, R.id.episode_count),
                Views.<TextView>require(rootView, R.id.confirm));
    }
}
