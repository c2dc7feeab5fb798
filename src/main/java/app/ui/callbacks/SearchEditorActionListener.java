/*
 * Starts a search when the keyboard action fires on the search field, using the field's text from
 * the binding rather than the TextView passed in.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sysaro.rapid.drama.show.ui.activity.SearchActivity;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Handles every action id and key event the same way and always returns true. If the
     * StringsKt.trim result is empty, nothing happens; otherwise the tab is set to 1 and that text is
     * added to history before the search starts.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        Editable text = searchActivity.getBinding().searchInput.getText();
        if (text != null) {
            CharSequence trim = StringsKt.trim(text);
            if (trim != null && trim.length() > 0) {
                searchActivity.currentTab = 1;
                String obj = StringsKt.trim(text).toString();
                searchActivity.addSearchHistory(obj);
                searchActivity.startSearch(obj);
            }
        }
        return true;
    }
}
