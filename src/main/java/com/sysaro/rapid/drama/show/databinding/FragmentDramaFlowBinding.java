package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/fragment_drama_flow.xml}.
 * The "for you" feed: a vertical pager of clips under the top bar, with empty, error and loading states.
 * The views are also read as b (empty), c (error), d (top bar), e (loading) and f (pager). FragmentHost builds
 * it by hand, so the constructor is public.
 */
public final class FragmentDramaFlowBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final StateBinding emptyLayout;
    @NonNull public final ErrorBinding errorLayout;
    @NonNull public final TopBarBinding topBar;
    @NonNull public final StateBinding loadingLayout;
    @NonNull public final ViewPager2 viewPager;

    // The same views under the other names the callers read.
    @NonNull public final StateBinding b;
    @NonNull public final ErrorBinding c;
    @NonNull public final TopBarBinding d;
    @NonNull public final StateBinding e;
    @NonNull public final ViewPager2 f;

    public FragmentDramaFlowBinding(@NonNull FrameLayout rootLayout, @NonNull StateBinding emptyLayout, @NonNull ErrorBinding errorLayout, @NonNull TopBarBinding topBar, @NonNull StateBinding loadingLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.topBar = topBar;
        this.loadingLayout = loadingLayout;
        this.viewPager = viewPager;
        this.b = emptyLayout;
        this.c = errorLayout;
        this.d = topBar;
        this.e = loadingLayout;
        this.f = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDramaFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDramaFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drama_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDramaFlowBinding bind(@NonNull View rootView) {
        return new FragmentDramaFlowBinding((FrameLayout) rootView,
                StateBinding.bind(Views.require(rootView, R.id.empty_layout)),
                ErrorBinding.bind(Views.require(rootView, R.id.error_layout)),
                TopBarBinding.bind(Views.require(rootView, R.id.top_bar)),
                StateBinding.bind(Views.require(rootView, R.id.loading_layout)),
                Views.<ViewPager2>require(rootView, R.id.view_pager));
    }
}
