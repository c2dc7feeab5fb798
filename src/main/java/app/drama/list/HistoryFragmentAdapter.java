/*
 * Feeds a pager from items: the count is the list size, and the page at a position is the fragment
 * held by that QNFlowData entry; an activity hosts it rather than a fragment.
 */
package app.drama.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysaro.rapid.drama.show.data.QNFlowData;

import java.util.ArrayList;

public final class HistoryFragmentAdapter extends FragmentStateAdapter {
    public HistoryFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** The pages, in order; each entry's fragment is the page at its index. */
    public ArrayList items = new ArrayList();

    @Override
    public final Fragment createFragment(int position) {
        return ((QNFlowData) items.get(position)).getFragment();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
