/*
 * Links a ViewPager2 of sort pages to DramaListFragment's sort adapter. On each page selection it
 * checks the entry at that position, unchecks the rest, redraws the tabs and then calls the
 * fragment's scrollSortTo.
 */
package app.drama.player;

import androidx.viewpager2.widget.ViewPager2;

import com.sysaro.rapid.drama.show.data.SortData;

import java.util.Iterator;

/**
 * Page-change callback that keeps the sort-tab adapter in sync whenever the
 * user swipes to a different sort page.
 */
public final class SortSelectListener extends ViewPager2.OnPageChangeCallback {

    public final DramaListFragment owner;

    public SortSelectListener(DramaListFragment owner) {
        this.owner = owner;
    }

    /**
     * Fires when the sort pager moves to a new page. Updates the adapter's
     * check states, refreshes all of its items, and hands the position to
     * the owner.
     */
    @Override
    public void onPageSelected(int position) {
        // find the sort entry that just got selected
        SortData selectedData = (SortData) this.owner.getSortAdapter().getItems().get(position);

        // mark only the matching id as checked
        Iterator iterator = this.owner.getSortAdapter().getItems().iterator();
        while (iterator.hasNext()) {
            SortData item = (SortData) iterator.next();
            // Matching is by id, not by index, so every entry that shares the selected id ends up
            // checked.
            item.setCheck(item.getId() == selectedData.getId());
        }

        // redraw every sort tab, then let the owner act on the new position
        this.owner.getSortAdapter().notifyItemRangeChanged(
            0,
            this.owner.getSortAdapter().getItems().size(),
            Integer.valueOf(1)
        );
        this.owner.scrollSortTo(position);
    }
}
