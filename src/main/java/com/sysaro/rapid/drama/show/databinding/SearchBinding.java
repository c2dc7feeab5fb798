package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_search.xml}.
 * The search screen: the search row, the history block (groupHistory), the popular/all tabs over their
 * pager (groupSearchResult) and the result list with its empty and error texts (layoutSearchResult).
 * The input is also read as textInput and the history list as historyList.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ImageView ivBack;
    @NonNull public final EditText searchInput;
    @NonNull public final TextView tvSearch;
    @NonNull public final LinearLayout groupHistory;
    @NonNull public final TextView historyTitle;
    @NonNull public final ImageView ivDeleteHistory;
    @NonNull public final RecyclerView rvHistory;
    @NonNull public final LinearLayout groupSearchResult;
    @NonNull public final LinearLayout layoutPopularTab;
    @NonNull public final TextView tvPopularTab;
    @NonNull public final ImageView ivPopularTab;
    @NonNull public final LinearLayout layoutAllTab;
    @NonNull public final TextView tvAllTab;
    @NonNull public final ImageView ivAllTab;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final FrameLayout layoutSearchResult;
    @NonNull public final RecyclerView rvSearchResult;
    @NonNull public final TextView layoutEmpty;
    @NonNull public final TextView layoutError;

    // The same views under the other names the callers read.
    @NonNull public final EditText textInput;
    @NonNull public final RecyclerView historyList;

    private SearchBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull EditText searchInput, @NonNull TextView tvSearch, @NonNull LinearLayout groupHistory, @NonNull TextView historyTitle, @NonNull ImageView ivDeleteHistory, @NonNull RecyclerView rvHistory, @NonNull LinearLayout groupSearchResult, @NonNull LinearLayout layoutPopularTab, @NonNull TextView tvPopularTab, @NonNull ImageView ivPopularTab, @NonNull LinearLayout layoutAllTab, @NonNull TextView tvAllTab, @NonNull ImageView ivAllTab, @NonNull ViewPager2 viewPager, @NonNull FrameLayout layoutSearchResult, @NonNull RecyclerView rvSearchResult, @NonNull TextView layoutEmpty, @NonNull TextView layoutError) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.searchInput = searchInput;
        this.tvSearch = tvSearch;
        this.groupHistory = groupHistory;
        this.historyTitle = historyTitle;
        this.ivDeleteHistory = ivDeleteHistory;
        this.rvHistory = rvHistory;
        this.groupSearchResult = groupSearchResult;
        this.layoutPopularTab = layoutPopularTab;
        this.tvPopularTab = tvPopularTab;
        this.ivPopularTab = ivPopularTab;
        this.layoutAllTab = layoutAllTab;
        this.tvAllTab = tvAllTab;
        this.ivAllTab = ivAllTab;
        this.viewPager = viewPager;
        this.layoutSearchResult = layoutSearchResult;
        this.rvSearchResult = rvSearchResult;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.textInput = searchInput;
        this.historyList = rvHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        return new SearchBinding((LinearLayout) rootView,
                Views.<ImageView>require(rootView, R.id.iv_back),
                Views.<EditText>require(rootView, R.id.search_input),
                Views.<TextView>require(rootView, R.id.tv_search),
                Views.<LinearLayout>require(rootView, R.id.group_history),
                Views.<TextView>require(rootView, R.id.history_title),
                Views.<ImageView>require(rootView, R.id.iv_delete_history),
                Views.<RecyclerView>require(rootView, R.id.rv_history),
                Views.<LinearLayout>require(rootView, R.id.group_search_result),
                Views.<LinearLayout>require(rootView, R.id.layout_popular_tab),
                Views.<TextView>require(rootView, R.id.tv_popular_tab),
                Views.<ImageView>require(rootView, R.id.iv_popular_tab),
                Views.<LinearLayout>require(rootView, R.id.layout_all_tab),
                Views.<TextView>require(rootView, R.id.tv_all_tab),
                Views.<ImageView>require(rootView, R.id.iv_all_tab),
                Views.<ViewPager2>require(rootView, R.id.view_pager),
                Views.<FrameLayout>require(rootView, R.id.layout_search_result),
                Views.<RecyclerView>require(rootView, R.id.rv_search_result),
                Views.<TextView>require(rootView, R.id.layout_empty),
                Views.<TextView>require(rootView, R.id.layout_error));
    }
}
