/*
 * Copies the ViewPager2's selected page into the grid adapter of an EpisodeSelectDialog, so the
 * adapter's selectedPosition always tracks the visible page.
 */
package app.drama.dialog;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change callback that keeps the grid adapter of an
 * {@link EpisodeSelectDialog} in sync with the ViewPager.
 */
public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {

    public final EpisodeSelectDialog adapterOwner;

    public PageSelectListener(EpisodeSelectDialog owner) {
        this.adapterOwner = owner;
    }

    /**
     * Stores the new position as the adapter's {@code selectedPosition},
     * then refreshes the adapter's full item range.
     */
    @Override
    public void onPageSelected(int position) {
        // The field must be set before the refresh below. Every item is rebound, not just the old
        // and new ones, so items bound for the previous position are redrawn without having to
        // remember which index that was.
        this.adapterOwner.getAdapter().setSelectedPosition(position);
        this.adapterOwner.getAdapter().notifyItemRangeChanged(
            0, this.adapterOwner.getAdapter().getItemCount()
        );
    }
}
