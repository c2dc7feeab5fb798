/*
 * Keeps the search screen's tab styling in step with its view pager when the user swipes between
 * pages.
 */
package app.ui.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.sysaro.rapid.drama.show.ui.activity.SearchActivity;

public final class SearchPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SearchActivity activity;

    public SearchPageChangeCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i) {
        SearchActivity searchActivity = this.activity;
        // Pages count from 0 and tab styles from 1: page 0 styles tab 1.
        searchActivity.updateTabStyle(i + 1);
    }

}
