package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/activity_main.xml}.
 * The main screen: the tab pages over the bottom navigation bar.
 */
public final class MainBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final BottomNavigationBar bottomNavigation;

    private MainBinding(@NonNull LinearLayout rootLayout, @NonNull ViewPager2 viewPager, @NonNull BottomNavigationBar bottomNavigation) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        return new MainBinding((LinearLayout) rootView,
                Views.<ViewPager2>require(rootView, R.id.view_pager),
                Views.<BottomNavigationBar>require(rootView, R.id.bottom_navigation));
    }
}
