/*
 * Supplies pager pages from items, each a QNPlayData whose fragment becomes the page at its index,
 * with the count equal to the list size; the caller supplies the fragment manager and lifecycle
 * that host the pages.
 */
package app.drama.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysaro.rapid.drama.show.data.QNPlayData;

import java.util.ArrayList;

public final class PlayPagerAdapter extends FragmentStateAdapter {
    public PlayPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** The pages, in order; each entry's fragment is the page at its index. */
    public ArrayList items = new ArrayList();

    @Override
    public final Fragment createFragment(int position) {
        return ((QNPlayData) items.get(position)).getFragment();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
