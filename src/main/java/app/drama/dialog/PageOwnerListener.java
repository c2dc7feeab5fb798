/*
 * Forwards each page selection of a ViewPager2 to DramaFlowDialog.showEpisode, so both swipes and
 * setCurrentItem calls reach the dialog's episode display.
 */
package app.drama.dialog;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change callback that delegates to the owning {@link DramaFlowDialog}.
 */
public final class PageOwnerListener extends ViewPager2.OnPageChangeCallback {

    public final DramaFlowDialog owner;

    public PageOwnerListener(DramaFlowDialog owner) {
        this.owner = owner;
    }

    /**
     * Hands the newly selected position to the owner.
     */
    @Override
    public void onPageSelected(int position) {
        this.owner.showEpisode(position);
    }
}
