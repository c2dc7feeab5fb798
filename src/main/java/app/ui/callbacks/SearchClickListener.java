/*
 * Click handler for the search screen with five actions chosen at construction: run the typed
 * query, go back, clear the history, or switch to the first or second result tab. Running a query
 * uses trimmed text only, and blank input does nothing.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.view.View;

import com.sysaro.rapid.drama.show.ui.activity.SearchActivity;

import app.storage.PreferenceStore;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int action;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity instance = this.activity;
        switch (action) {
            case 0:
                Editable text = instance.getBinding().searchInput.getText();
                if (text != null) {
                    CharSequence trimmed = StringsKt.trim(text);
                    // Blank input such as three spaces trims to length 0 and is ignored; otherwise
                    // the trimmed text goes to both history and search, so "  cats " is stored and
                    // searched as "cats".
                    if (trimmed != null && trimmed.length() > 0) {
                        // Reset to 1 before startSearch runs, so each new query starts from this
                        // value.
                        instance.currentTab = 1;
                        String query = StringsKt.trim(text).toString();
                        instance.addSearchHistory(query);
                        instance.startSearch(query);
                    }
                }
                break;
            case 1:
                instance.handleBack();
                break;
            case 2:
                // Clears the search history list and its stored copy
                instance.getBinding().groupHistory.setVisibility(View.GONE);
                instance.getBinding().rvHistory.setVisibility(View.GONE);
                instance.getSearchAdapter().submitList(new ArrayList<>());
                PreferenceStore.put("", "search_history_key");
                break;
            case 3:
                // updateTabStyle takes tab numbers from 1 while the pager counts pages from 0, so
                // tab 1 is page 0 and tab 2 is page 1.
                instance.updateTabStyle(1);
                instance.getBinding().viewPager.setCurrentItem(0);
                break;
            // Any action above 3 shows the second tab.
            default:
                instance.updateTabStyle(2);
                instance.getBinding().viewPager.setCurrentItem(1);
                break;
        }
    }

}
