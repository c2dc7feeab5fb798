package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_drama_list.xml}.
 * The home tab: header, the sort tabs (sortList) over their pages (pager, also read as viewPager), the
 * continue-watching card and the back-to-top button (actionIcon inside actionLayout).
 */
public final class FragmentDramaListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final HomeHeaderBinding header;
    @NonNull public final RecyclerView sortList;
    @NonNull public final ViewPager2 pager;
    @NonNull public final HistoryCardBinding historyCard;
    @NonNull public final FrameLayout actionLayout;
    @NonNull public final ImageView actionIcon;

    // The same views under the other names the callers read.
    @NonNull public final ViewPager2 viewPager;

    private FragmentDramaListBinding(@NonNull LinearLayout rootLayout, @NonNull HomeHeaderBinding header, @NonNull RecyclerView sortList, @NonNull ViewPager2 pager, @NonNull HistoryCardBinding historyCard, @NonNull FrameLayout actionLayout, @NonNull ImageView actionIcon) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.sortList = sortList;
        this.pager = pager;
        this.historyCard = historyCard;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.viewPager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drama_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDramaListBinding bind(@NonNull View rootView) {
        return new FragmentDramaListBinding((LinearLayout) rootView,
                HomeHeaderBinding.bind(Views.require(rootView, R.id.header)),
                Views.<RecyclerView>require(rootView, R.id.sort_list),
                Views.<ViewPager2>require(rootView, R.id.pager),
                HistoryCardBinding.bind(Views.require(rootView, R.id.history_card)),
                Views.<FrameLayout>require(rootView, R.id.action_layout),
                Views.<ImageView>require(rootView, R.id.action_icon));
    }
}
