package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_sorted_play.xml}.
 * A drama list with pull-to-refresh and load-more, its loading/empty/error states, a native ad card
 * (adLayout) and a bottom ad slot (bottomCard) that receives the navBar card. The state includes are
 * also read through rootView.
 */
public final class SortedPlayBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ListHeaderBinding header;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LoadingBinding loadingLayout;
    @NonNull public final EmptyBinding emptyLayout;
    @NonNull public final ErrorBinding errorLayout;
    @NonNull public final NativeAdBinding adLayout;
    @NonNull public final FrameLayout bottomCard;
    @NonNull public final NativeAdBinding navBar;

    private SortedPlayBinding(@NonNull LinearLayout rootLayout, @NonNull ListHeaderBinding header, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LoadingBinding loadingLayout, @NonNull EmptyBinding emptyLayout, @NonNull ErrorBinding errorLayout, @NonNull NativeAdBinding adLayout, @NonNull FrameLayout bottomCard, @NonNull NativeAdBinding navBar) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.adLayout = adLayout;
        this.bottomCard = bottomCard;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SortedPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortedPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sorted_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortedPlayBinding bind(@NonNull View rootView) {
        return new SortedPlayBinding((LinearLayout) rootView,
                ListHeaderBinding.bind(Views.require(rootView, R.id.header)),
                Views.<SmartRefreshLayout>require(rootView, R.id.refresh_layout),
                Views.<RecyclerView>require(rootView, R.id.recycler_view),
                LoadingBinding.bind(Views.require(rootView, R.id.loading_layout)),
                EmptyBinding.bind(Views.require(rootView, R.id.empty_layout)),
                ErrorBinding.bind(Views.require(rootView, R.id.error_layout)),
                NativeAdBinding.bind(Views.require(rootView, R.id.ad_layout)),
                Views.<FrameLayout>require(rootView, R.id.bottom_card),
                NativeAdBinding.bind(Views.require(rootView, R.id.nav_bar)));
    }
}
