/*
 * Names the tabs that a TabLayoutMediator creates, taking each tab's label from a caller-supplied
 * list by the tab's index.
 */
package app.drama.dialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Strategy that labels each tab with the entry of the list supplied on
 * construction that sits at the tab's position.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final EpisodeDialog dialog;
    public final ArrayList titles;

    public TabTitleStrategy(EpisodeDialog dialog, ArrayList titles) {
        this.dialog = dialog;
        this.titles = titles;
    }

    /**
     * Sets the given tab's text to the title at the same position.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // String.valueOf turns any element into text, including "null" for a null entry. A
        // position at or past the list's size throws IndexOutOfBoundsException, so the list must
        // hold one entry per page.
        tab.setText(String.valueOf(this.titles.get(position)));
    }
}
