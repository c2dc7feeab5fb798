/*
 * Connects the search results' load-more footer to the search screen, so reaching the end of the
 * list or retrying after a failure runs the search again with the last query.
 */
package app.ui.callbacks;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity;

public final class SearchTrailingLoadListener implements TrailingLoadStateAdapter.OnTrailingListener {
    public final SearchActivity activity;

    public SearchTrailingLoadListener(SearchActivity activity) {
        this.activity = activity;
    }

    // The next page of the running search (currentTab counts the pages).
    @Override
    public void onLoad() {
        activity.startSearch(activity.getLastSearch());
    }

    @Override
    public void onFailRetry() {
        // A retry makes the same call as onLoad, so both depend on the activity still holding its
        // last query.
        activity.startSearch(activity.getLastSearch());
    }

}
